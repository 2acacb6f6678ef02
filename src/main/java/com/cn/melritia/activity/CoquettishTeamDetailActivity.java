/*
 * Hosts one CoquettishTeamTopFragment directly in the content view, reusing it after a recreation,
 * and passes it the team id. The fragment reports back through onMembersLoaded, which replaces the
 * loading title with one that holds the id.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cn.melritia.R;
import com.cn.melritia.fragment.CoquettishTeamTopFragment;
import com.cn.melritia.listener.CoquettishTeamDetailCallback;

/**
 * One team's detail: CoquettishTeamTopFragment on the team of the "teamId" extra. The title says
 * it is loading until the team's members have answered.
 */
public class CoquettishTeamDetailActivity extends AppCompatActivity implements CoquettishTeamDetailCallback {

    private CoquettishTeamTopFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.team_detail_loading);
        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first to avoid adding a second copy.
        fragment = (CoquettishTeamTopFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = CoquettishTeamTopFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * The fragment's views exist once the activity has started: only then does it take the team.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A missing extra gives team id 0.
        fragment.setTeamId(getIntent().getIntExtra("teamId", 0));
    }

    @Override
    public void onMembersLoaded() {
        // Reads the id from the intent again, so the title shows the same id the fragment was
        // given.
        setTitle(String.format(getString(R.string.team_detail_title), getIntent().getIntExtra("teamId", 0)));
    }
}
