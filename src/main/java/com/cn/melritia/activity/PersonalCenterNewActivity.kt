/*
 * Shows a user's page as a single TextView built in code, with the userId extra put into the
 * personal_center_user format. start() sets that extra under EXTRA_USER_ID. A null id is passed
 * through and formatted as the text null.
 */
package com.cn.melritia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

import com.cn.melritia.R

/**
 * A user's personal page: the user that the "userId" extra names.
 */
class PersonalCenterNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.personal_center_title)
        val user = TextView(this)
        user.text = String.format(getString(R.string.personal_center_user), intent.getStringExtra(EXTRA_USER_ID))
        setContentView(user)
    }

    companion object {
        const val EXTRA_USER_ID = "userId"

        /**
         * Adds no FLAG_ACTIVITY_NEW_TASK, so the context passed has to be an Activity for
         * startActivity to succeed.
         */
        fun start(context: Context, userId: String?) {
            val intent = Intent(context, PersonalCenterNewActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
