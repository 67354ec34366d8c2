package io.brasazo.premiumparking.activities;

import io.brasazo.premiumparking.mvp.presenters.PaymentInformationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * What Moxy's annotation processor writes for the @InjectPresenter field of PaymentInformationActivity: Moxy 2 finds
 * this class by name, asks the activity's @ProvidePresenter method for the presenter once per
 * tag, keeps it in its PresenterStore, and binds it to the field on every (re)creation.
 */
public class PaymentInformationActivity$$PresentersBinder extends PresenterBinder<PaymentInformationActivity> {

    public List<PresenterField<? super PaymentInformationActivity>> getPresenterFields() {
        List<PresenterField<? super PaymentInformationActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<PaymentInformationActivity> {
        public PresenterBinder() {
            super("presenter", null, PaymentInformationPresenter.class);
        }

        @Override
        public void bind(PaymentInformationActivity target, MvpPresenter presenter) {
            target.presenter = (PaymentInformationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentInformationActivity delegated) {
            return delegated.initPresenter();
        }
    }
}
