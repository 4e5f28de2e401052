/*
 * Holds version and maintenance settings, with the Android update details nested two levels down
 * in ManageBean and AndroidBean.
 */
package com.melrirex.esp.player.center.vm.bean

/**
 * gmuser_app_version_manage may be null, so reaching android needs a null check.
 */
data class VersionBean (
     val gmuser_app_version_manage: ManageBean?,
     val channel_invit_base_url: String,//	渠道邀请基础链接
     val agent_invit_base_url: String,//	代理邀请基础链接
     val allMaintenance: String?,
     val userMaintenance: String?,
     val agentMaintenance: String?
) {

    data class ManageBean(
          val android: AndroidBean
    ) {
        data class AndroidBean(
             val isCheck: String,
             val downloadUrl: String,
             val updateContent: String,
             val isShowWin: Boolean,
             val version: String,
             val isForced: Boolean
        )
    }
}
