/*
 * Records and forwards every ContentView call for the article screen through Moxy's view-state
 * queue, so the screen can be rebuilt when a view is detached and attached again. Each interface
 * method wraps its arguments in a command and passes it to viewCommands.beforeApply, where the
 * command's strategy decides whether to store it. It then calls the same method on every attached
 * view, and finally calls afterApply so a one-shot command can be dropped once delivered. Title,
 * subtitle, body, note and location-list commands use AddToEndSingleStrategy and are replayed to a
 * newly attached view. Step, link and error commands use OneExecutionStateStrategy and reach a
 * view only once.
 */
package app.parking.view;

import com.contentful.java.cda.rich.CDARichDocument;

import io.brasazo.premiumparking.api.room.entity.Location;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ArticleViewState extends MvpViewState<ContentView> implements ContentView {

    /**
     * The OpenLocationCommand is queued before the view check, so a call made while no view is
     * attached is not lost; it waits and is applied when a view attaches. The early return also
     * skips afterApply, which keeps the one-shot command queued until then.
     */
    @Override
    public void showContentStep(int locationId) {

        OpenLocationCommand command = new OpenLocationCommand(locationId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentStep(locationId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The argument is stored in SetPostImageCommand's imageUrl field and replayed through
     * showContentTitle. Under AddToEndSingleStrategy a second call removes the earlier command of
     * this class before appending its own. After calls with "a" and then "b", a reattached view
     * receives only "b".
     */
    @Override
    public void showContentTitle(String imageUrl) {

        SetPostImageCommand command = new SetPostImageCommand(imageUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentTitle(imageUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same replace-and-append rule as the title: only the latest subtitle value stays
     * in the queue, and it is applied again each time a view attaches.
     */
    @Override
    public void showContentSubtitle(String createdDate) {

        SetCreatedDateCommand command = new SetCreatedDateCommand(createdDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentSubtitle(createdDate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SetBodyCommand holds the rich document by reference for as long as it sits in the queue. A
     * reattached view renders that same instance, so changes made to the object after this call
     * appear on replay.
     */
    @Override
    public void showRichContent(CDARichDocument body) {

        SetBodyCommand command = new SetBodyCommand(body);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showRichContent(body);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This command is one-shot: afterApply lets the strategy remove the ShareArticleCommand, so a
     * view attached later does not receive the link again. If no view is attached, the command
     * stays queued until one attaches.
     */
    @Override
    public void showContentLink(String articleUrl) {

        ShareArticleCommand command = new ShareArticleCommand(articleUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentLink(articleUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The wildcard lets callers pass a list of any Location subtype. The command keeps the
     * caller's list object itself, because assignment does not copy it.
     */
    @Override
    public void showContentLocations(List<? extends Location> locations) {

        ShowLocationsCommand command = new ShowLocationsCommand(locations);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentLocations(locations);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Errors here are one-shot. Each call is delivered once and then removed, so a view attached
     * after delivery sees nothing. Three calls made with no view attached leave three queued
     * commands, and all three fire in order on attach.
     */
    @Override
    public void showNetworkError() {

        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The text travels in ShowParsedErrorCommand's message field, so the same string reaches a
     * view that attaches before the command is delivered.
     */
    @Override
    public void showParsedError(String text) {

        ShowParsedErrorCommand command = new ShowParsedErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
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

        for (ContentView view : views){
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * HideLocationsCommand and ShowLocationsCommand are separate classes, so
     * AddToEndSingleStrategy never lets one replace the other, and their order in the queue
     * decides the replayed state. Calling show and then hide leaves [show, hide], and a reattached
     * view ends hidden. A later show removes the old show and appends, giving [hide, show], so the
     * view ends shown.
     */
    @Override
    public void hideContent() {

        HideLocationsCommand command = new HideLocationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The note text is kept in SetTitleCommand's title field and replayed through showContentNote;
     * a repeated call replaces the earlier command.
     */
    @Override
    public void showContentNote(String title) {

        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ContentView view : views){
            view.showContentNote(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The nested commands have non-public constructors and are created by the wrapper methods
     * above. The string passed to super is the command's tag, and the class argument chooses how
     * the queue treats the command.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ContentView>{

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ContentView>{

        public final String message;

        ShowParsedErrorCommand(String text) {
            super("showParsedError", OneExecutionStateStrategy.class);

            message = text;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ContentView>{

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showNetworkError();
        }
    }

    /**
     * The id is captured as an int when the call is made, and apply hands it to showContentStep
     * unchanged.
     */
    public class OpenLocationCommand extends ViewCommand<ContentView>{

        public final int locationId;

        OpenLocationCommand(int locationId) {
            super("openLocation", OneExecutionStateStrategy.class);

            this.locationId = locationId;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentStep(locationId);
        }
    }

    public class ShareArticleCommand extends ViewCommand<ContentView>{

        public final String articleUrl;

        ShareArticleCommand(String articleUrl) {
            super("shareArticle", OneExecutionStateStrategy.class);

            this.articleUrl = articleUrl;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentLink(articleUrl);
        }
    }

    /**
     * This command has no arguments, so any two instances are interchangeable, and its single
     * strategy keeps at most one in the queue.
     */
    public class HideLocationsCommand extends ViewCommand<ContentView>{

        HideLocationsCommand() {
            super("hideLocations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.hideContent();
        }
    }

    /**
     * The list reference stays reachable from the queue until the next showContentLocations call
     * replaces this command.
     */
    public class ShowLocationsCommand extends ViewCommand<ContentView>{

        public final List<? extends Location> locations;

        ShowLocationsCommand(List<? extends Location> locations) {
            super("showLocations", AddToEndSingleStrategy.class);

            this.locations = locations;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentLocations(locations);
        }
    }

    /**
     * The body is replayed through showRichContent; a newer call replaces this command rather than
     * adding a second one.
     */
    public class SetBodyCommand extends ViewCommand<ContentView>{

        public final CDARichDocument body;

        SetBodyCommand(CDARichDocument body) {
            super("setBody", AddToEndSingleStrategy.class);

            this.body = body;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showRichContent(body);
        }
    }

    public class SetPostImageCommand extends ViewCommand<ContentView>{

        public final String imageUrl;

        SetPostImageCommand(String imageUrl) {
            super("setPostImage", AddToEndSingleStrategy.class);

            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentTitle(imageUrl);
        }
    }

    public class SetCreatedDateCommand extends ViewCommand<ContentView>{

        public final String createdDate;

        SetCreatedDateCommand(String createdDate) {
            super("setCreatedDate", AddToEndSingleStrategy.class);

            this.createdDate = createdDate;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentSubtitle(createdDate);
        }
    }

    public class SetTitleCommand extends ViewCommand<ContentView>{

        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);

            this.title = title;
        }

        @Override
        public void apply(ContentView viewState) {

            viewState.showContentNote(title);
        }
    }
}
