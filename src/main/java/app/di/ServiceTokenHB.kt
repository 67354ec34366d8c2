package app.di

import app.parking2.SearchHistory
import sh.o_2

/**
 * SearchHistory token for SingletonBinderH's second constructor argument, between the others.
 */
class ServiceTokenHB : o_2<SearchHistory>() {
}
