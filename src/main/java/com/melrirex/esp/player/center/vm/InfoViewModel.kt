/*
 * Loads a paged info list or one info item through mService in viewModelScope coroutines and posts
 * each result to its own LiveData. A string code of "200" posts the data; any other code posts
 * null, then hands the code and message to handleErr.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.InfoListBean
import kotlinx.coroutines.launch

class InfoViewModel : BaseViewModel() {
    var infoList: MutableLiveData<InfoListBean?> = MutableLiveData()
    fun getInfoList(context: Context,page: Int,type: Int) {
        viewModelScope.launch(exception) {
            // Page size is fixed at 20; only page and type change between calls.
            val response = mService.getInfoList(page,20,type)
            if (response.code == "200") {
                infoList.postValue(response.data)
            } else {
                infoList.postValue(null)
                handleErr(context, response.code, response.msg)

            }
        }
    }

    var info: MutableLiveData<InfoListBean.Item?> = MutableLiveData()
    fun getInfo(context: Context,id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getInfo(id)
            if (response.code == "200") {
                info.postValue(response.data)
            } else {
                info.postValue(null)
                handleErr(context, response.code, response.msg)

            }
        }
    }

}
