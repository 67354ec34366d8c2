package io.brasazo.premiumparking.activities;

import io.brasazo.premiumparking.mvp.presenters.ChangeVehiclesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * What Moxy's annotation processor writes for the @InjectPresenter field of ChangeVehicleActivity: Moxy 2 finds
 * this class by name, asks the activity's @ProvidePresenter method for the presenter once per
 * tag, keeps it in its PresenterStore, and binds it to the field on every (re)creation.
 */
public class ChangeVehicleActivity$$PresentersBinder extends PresenterBinder<ChangeVehicleActivity> {

    public List<PresenterField<? super ChangeVehicleActivity>> getPresenterFields() {
        List<PresenterField<? super ChangeVehicleActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<ChangeVehicleActivity> {
        public PresenterBinder() {
            super("presenter", null, ChangeVehiclesPresenter.class);
        }

        @Override
        public void bind(ChangeVehicleActivity target, MvpPresenter presenter) {
            target.presenter = (ChangeVehiclesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeVehicleActivity delegated) {
            return delegated.initPresenter();
        }
    }
}
