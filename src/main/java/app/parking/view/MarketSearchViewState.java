/*
 * Records and forwards every SearchResultsView call for the search screen through Moxy's
 * view-state queue. Each method wraps its arguments in a command, lets viewCommands.beforeApply
 * store it under the command's strategy, and calls the same method on every attached view. It then
 * calls afterApply so one-shot commands are removed after delivery. Only the recent-search list,
 * destination list and loading show/hide commands use AddToEndSingleStrategy and are replayed to a
 * newly attached view. Every other command, including the result batch and the clear call, uses
 * OneExecutionStateStrategy and reaches views once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.SearchResult;
import io.brasazo.premiumparking.api.models.market_search_result.Destination;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MarketSearchViewState extends MvpViewState<SearchResultsView> implements SearchResultsView {

    /**
     * If no view is attached, the command waits in the queue and is delivered once on attach. The
     * early return skips afterApply, which is what keeps the command there.
     */
    @Override
    public void showSearchDuration(long marketId) {

        OpenMarketsListCommand command = new OpenMarketsListCommand(marketId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showSearchDuration(marketId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The SearchResult reference is stored in OpenLocationCommand and handed back unchanged to
     * openSearchResultDetails.
     */
    @Override
    public void openSearchResultDetails(SearchResult searchResult) {

        OpenLocationCommand command = new OpenLocationCommand(searchResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.openSearchResultDetails(searchResult);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy a new list replaces the earlier ShowRecentSearchCommand, so a
     * reattached view gets only the latest list. The one-shot batch from showResultsBatch is not
     * replayed in the same way.
     */
    @Override
    public void showSearchResultsList(List<SearchResult> recentSearches) {

        ShowRecentSearchCommand command = new ShowRecentSearchCommand(recentSearches);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showSearchResultsList(recentSearches);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same replace-latest rule as the recent-search list; the command keeps the
     * caller's list object rather than a copy.
     */
    @Override
    public void showSearchDestinations(List<Destination> data) {

        ShowPopularDestinationsCommand command = new ShowPopularDestinationsCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showSearchDestinations(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in OpenMarketCommand, whose apply calls highlightResult. The command is one-shot, so
     * the highlight is not repeated for a view that attaches later.
     */
    @Override
    public void highlightResult(SearchResult searchResult) {

        OpenMarketCommand command = new OpenMarketCommand(searchResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.highlightResult(searchResult);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OpenVenueCommand shares the tag openVenue with OpenVenueFromResultCommand from selectResult.
     * Both are one-shot, so each call is delivered once whatever its tag.
     */
    @Override
    public void openDestination(Destination item) {

        OpenVenueCommand command = new OpenVenueCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.openDestination(item);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Clearing is one-shot, while the recent-search list is kept. After showSearchResultsList and
     * then clearResults, a view attached later receives the stored list again but not the clear.
     */
    @Override
    public void clearResults() {

        HideSearchResultsCommand command = new HideSearchResultsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.clearResults();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void selectResult(SearchResult searchResult) {

        OpenVenueFromResultCommand command = new OpenVenueFromResultCommand(searchResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.selectResult(searchResult);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both arguments go into OpenStreetAddressCommand. The note is kept in its address field and
     * passed back as the second argument.
     */
    @Override
    public void showResultNote(SearchResult searchResult, String note) {

        OpenStreetAddressCommand command = new OpenStreetAddressCommand(searchResult, note);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showResultNote(searchResult, note);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A batch delivered to an attached view is removed from the queue, so a view that attaches
     * afterwards receives neither this batch nor earlier ones. If several batches arrive while no
     * view is attached, all of them queue and are applied in order on attach.
     */
    @Override
    public void showResultsBatch(List<SearchResult> searchResults) {

        ShowSearchResultsCommand command = new ShowSearchResultsCommand(searchResults);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showResultsBatch(searchResults);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued as FocusOnSearchCommand, whose apply calls refreshResults; the command is one-shot.
     */
    @Override
    public void refreshResults() {

        FocusOnSearchCommand command = new FocusOnSearchCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.refreshResults();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are different classes, so neither replaces the
     * other, and their queue order decides the replayed state. Calling showLoading and then
     * hideLoading leaves [show, hide], and a reattached view ends hidden. A second showLoading
     * drops the first show and appends, giving [hide, show], so loading ends up shown.
     */
    @Override
    public void hideLoading() {

        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The time is stored as venueEventId in OpenVenueEventCommand and passed back unchanged as the
     * second argument.
     */
    @Override
    public void showResultTime(SearchResult searchResult, long time) {

        OpenVenueEventCommand command = new OpenVenueEventCommand(searchResult, time);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showResultTime(searchResult, time);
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

        for (SearchResultsView view : views){
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Errors here are one-shot but are still queued while no view is attached. In
     * WalletTransactionsViewState, by contrast, the same calls are discarded in that case.
     */
    @Override
    public void showNetworkError() {

        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String text) {

        ShowParsedErrorCommand command = new ShowParsedErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showParsedError(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {

        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowChangeMarketPopupCommand, whose apply calls openResultOnMap with the same
     * SearchResult.
     */
    @Override
    public void openResultOnMap(SearchResult searchResult) {

        ShowChangeMarketPopupCommand command = new ShowChangeMarketPopupCommand(searchResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchResultsView view : views){
            view.openResultOnMap(searchResult);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command holds its view method's arguments as public final fields and replays
     * them in apply. The super call sets the command's tag and its strategy class.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<SearchResultsView>{

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<SearchResultsView>{

        public final String message;

        ShowParsedErrorCommand(String text) {
            super("showParsedError", OneExecutionStateStrategy.class);

            message = text;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SearchResultsView>{

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showNetworkError();
        }
    }

    public class FocusOnSearchCommand extends ViewCommand<SearchResultsView>{

        FocusOnSearchCommand() {
            super("focusOnSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.refreshResults();
        }
    }

    public class OpenMarketsListCommand extends ViewCommand<SearchResultsView>{

        public final long marketId;

        OpenMarketsListCommand(long marketId) {
            super("openMarketsList", OneExecutionStateStrategy.class);

            this.marketId = marketId;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showSearchDuration(marketId);
        }
    }

    public class OpenLocationCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;

        OpenLocationCommand(SearchResult searchResult) {
            super("openLocation", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.openSearchResultDetails(searchResult);
        }
    }

    public class ShowChangeMarketPopupCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;

        ShowChangeMarketPopupCommand(SearchResult searchResult) {
            super("showChangeMarketPopup", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.openResultOnMap(searchResult);
        }
    }

    public class OpenMarketCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;

        OpenMarketCommand(SearchResult searchResult) {
            super("openMarket", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.highlightResult(searchResult);
        }
    }

    public class OpenVenueCommand extends ViewCommand<SearchResultsView>{

        public final Destination destination;

        OpenVenueCommand(Destination item) {
            super("openVenue", OneExecutionStateStrategy.class);

            destination = item;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.openDestination(destination);
        }
    }

    public class OpenVenueFromResultCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;

        OpenVenueFromResultCommand(SearchResult searchResult) {
            super("openVenue", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.selectResult(searchResult);
        }
    }

    public class OpenVenueEventCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;
        public final long venueEventId;

        OpenVenueEventCommand(SearchResult searchResult, long venueEventId) {
            super("openVenueEvent", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
            this.venueEventId = venueEventId;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showResultTime(searchResult, venueEventId);
        }
    }

    public class OpenStreetAddressCommand extends ViewCommand<SearchResultsView>{

        public final SearchResult searchResult;
        public final String address;

        OpenStreetAddressCommand(SearchResult searchResult, String address) {
            super("openStreetAddress", OneExecutionStateStrategy.class);

            this.searchResult = searchResult;
            this.address = address;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showResultNote(searchResult, address);
        }
    }

    /**
     * This command holds the list reference only until it is delivered, because its one-shot
     * strategy then removes it.
     */
    public class ShowSearchResultsCommand extends ViewCommand<SearchResultsView>{

        public final List<SearchResult> searchResults;

        ShowSearchResultsCommand(List<SearchResult> searchResults) {
            super("showSearchResults", OneExecutionStateStrategy.class);

            this.searchResults = searchResults;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showResultsBatch(searchResults);
        }
    }

    public class HideSearchResultsCommand extends ViewCommand<SearchResultsView>{

        HideSearchResultsCommand() {
            super("hideSearchResults", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.clearResults();
        }
    }

    /**
     * The command stays in the queue until a later showSearchResultsList call replaces it, so the
     * list remains reachable the whole time.
     */
    public class ShowRecentSearchCommand extends ViewCommand<SearchResultsView>{

        public final List<SearchResult> recentSearches;

        ShowRecentSearchCommand(List<SearchResult> recentSearches) {
            super("showRecentSearch", AddToEndSingleStrategy.class);

            this.recentSearches = recentSearches;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showSearchResultsList(recentSearches);
        }
    }

    public class ShowPopularDestinationsCommand extends ViewCommand<SearchResultsView>{

        public final List<Destination> destinations;

        ShowPopularDestinationsCommand(List<Destination> data) {
            super("showPopularDestinations", AddToEndSingleStrategy.class);

            this.destinations = data;
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showSearchDestinations(destinations);
        }
    }

    public class HideLoadingCommand extends ViewCommand<SearchResultsView>{

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.hideLoading();
        }
    }

    /**
     * Paired with HideLoadingCommand through queue order rather than replacement, as traced at
     * hideLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<SearchResultsView>{

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchResultsView viewState) {

            viewState.showLoading();
        }
    }
}
