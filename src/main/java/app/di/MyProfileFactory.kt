package app.di

import app.parking.AccountInteractor
import app.parking.ProductManager
import app.parking.SubscriptionRepository
import io.brasazo.premiumparking.mvp.presenters.MyProfilePresenter
import nh.m_2
import ru.terrakok.cicerone.Router
import sh.r_2

/**
 * The router comes from the caller, not from scope, and goes last.
 */
internal object MyProfileFactory : Function2<m_2, Router, MyProfilePresenter> {
    /**
     * The three lookups must keep MyProfilePresenter's parameter order: account interactor,
     * subscription repository, then product manager.
     */
    override fun invoke(scope: m_2, router: Router) =
        MyProfilePresenter(
            scope.b().d(
                sh.d(
                    r_2.e(
                        MyProfileAccountToken().superType
                    ),
                    AccountInteractor::class.java
                ),
                null
            ),
            scope.b().d(
                sh.d(
                    r_2.e(
                        MyProfileSubscriptionToken().superType
                    ),
                    SubscriptionRepository::class.java
                ),
                null
            ),
            scope.b().d(
                sh.d(
                    r_2.e(
                        MyProfileWalletToken().superType
                    ),
                    ProductManager::class.java
                ),
                null
            ),
            router
        )
}
