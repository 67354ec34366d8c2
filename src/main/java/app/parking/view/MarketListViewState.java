/*
 * Records each call made to a market selection view as a Moxy command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date from the command queue.
 * Each interface method builds its command, lets the command's strategy update the queue in
 * beforeApply, calls each attached view, then lets the strategy finish in afterApply. The market
 * list is kept only as its latest copy, while loading and exit calls are held only until one
 * delivery.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Market;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarketListViewState extends MvpViewState<MarketSelectionView> implements MarketSelectionView {

    @Override
    public void exitWithResult(long marketId) {
        ExitWithResultCommand command = new ExitWithResultCommand(marketId);
        // beforeApply has to run before the no-view check because it is the step that queues the
        // command, so an exit requested while no view is attached is still delivered once a view
        // attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        for (MarketSelectionView view : views) {
            view.exitWithResult(marketId);
        }

        // Reached only after at least one view was called; for OneExecutionStateStrategy this is
        // where the command leaves the queue, so it is not replayed again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarketSelectionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarketSelectionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMarketList(List<? extends Market> dtoList, long currentMarketId) {
        // AddToEndSingleStrategy keeps one ShowMarketListCommand at a time: calling this with list
        // A and then list B leaves only B queued, so a re-attached view receives B together with
        // the currentMarketId passed alongside it.
        ShowMarketListCommand command = new ShowMarketListCommand(dtoList, currentMarketId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MarketSelectionView view : views) {
            view.showMarketList(dtoList, currentMarketId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<MarketSelectionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MarketSelectionView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MarketSelectionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MarketSelectionView view) {
            view.hideLoading();
        }
    }

    public class ExitWithResultCommand extends ViewCommand<MarketSelectionView> {
        /**
         * Holds the marketId passed to exitWithResult; apply hands it back unchanged.
         */
        public final long resultCode;
        ExitWithResultCommand(long resultCode) {
            super("exitWithResult", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(MarketSelectionView view) {
            view.exitWithResult(resultCode);
        }
    }

    public class ShowMarketListCommand extends ViewCommand<MarketSelectionView> {
        public final List<? extends Market> markets;
        /**
         * Carries the currentMarketId passed to showMarketList; apply passes it back as the second
         * argument.
         */
        public final long token;
        ShowMarketListCommand(List<? extends Market> markets, long token) {
            super("showMarketList", AddToEndSingleStrategy.class);
            this.markets = markets;
            this.token = token;
        }

        @Override
        public void apply(MarketSelectionView mvpView) {
            mvpView.showMarketList(markets, token);
        }
    }

}
