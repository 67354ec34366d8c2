package io.brasazo.premiumparking.mvp.presenters

import androidx.lifecycle.MutableLiveData
import app.parking.view.ToolbarView2
import moxy.MvpPresenter

/**
 * The tab of the tickets list: a chosen tab is shown and published to the live data the list
 * follows.
 */
class TicketFilterPresenter(private val filterLiveData: MutableLiveData<Int>) : MvpPresenter<ToolbarView2>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initToolbar()
        viewState.setSelectedTab(filterLiveData.value ?: 0)
    }

    fun selectTab(position: Int) {
        filterLiveData.value = position
        viewState.setSelectedTab(position)
    }
}
