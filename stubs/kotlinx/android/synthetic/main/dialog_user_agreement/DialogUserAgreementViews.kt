// Stand-in for kotlin-android-extensions' synthetic views (not available under Maven with Kotlin 2):
// the views of layout dialog_user_agreement, found by id.
package kotlinx.android.synthetic.main.dialog_user_agreement

import android.app.Dialog
import android.widget.TextView
import com.cn.melritia.R

val Dialog.iv_user_agreement_content: TextView get() = findViewById(R.id.iv_user_agreement_content)
val Dialog.iv_user_agreement_confirm: TextView get() = findViewById(R.id.iv_user_agreement_confirm)
val Dialog.iv_user_agreement_cancel: TextView get() = findViewById(R.id.iv_user_agreement_cancel)
