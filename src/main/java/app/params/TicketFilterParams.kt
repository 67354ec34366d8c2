package app.params

import androidx.lifecycle.MutableLiveData

/**
 * The tickets list's tab (a position), shared with whoever shows the tickets.
 */
data class TicketFilterParams(val filterLiveData: MutableLiveData<Int>)
