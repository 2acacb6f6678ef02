package com.cn.melritia.listener;

/**
 * What the team detail page (CoquettishTeamTopFragment) tells its host activity.
 */
public interface CoquettishTeamDetailCallback {

    /**
     * The team's member list has answered.
     */
    void onMembersLoaded();
}
