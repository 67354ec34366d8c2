/*
 * Shows one blog article. The presenter is keyed by the slug argument and pushes the header image,
 * date, title, rich-text body, nearby locations, share link and errors back through the
 * ContentView callbacks, and this fragment turns each into views. onCreate registers the rich-text
 * renderers and postpones the shared-element enter transition. onViewCreated then sets the
 * transition name, toolbar and location list, so callbacks that touch the binding rely on the view
 * existing. Share and location taps go to the presenter, which answers with showContentLink or
 * showContentStep; the latter opens LocationActivity for a result that onActivityResult turns into
 * a history event.
 */
package app.fragments

import app.adapters.LocationAdapter
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import ui.decor.VerticalSpacingDecoration
import app.mvp.provideMoxyPresenter
import app.events.HistoryFragmentOpenEvent
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.FragmentArticleBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ArticlePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber as Logger
import com.contentful.rich.android.AndroidProcessor
import com.contentful.rich.android.renderer.views.BlockRenderer
import richtext.ImageNodeRenderer
import richtext.LinkNodeRenderer
import richtext.RichContext
import richtext.RichOptions
import app.util.setStatusBarColorRes
import app.parking.view.ContentView

class ArticleFragment : BaseFragment(R.layout.fragment_article), ContentView {

    private val binding by viewBinding(FragmentArticleBinding::class.java, CreateMethod.BIND)

    /**
     * The presenter is built with the slug read from the arguments, falling back to an empty
     * string when no slug was stored.
     */
    private val presenter: ArticlePresenter by provideMoxyPresenter<String, ArticlePresenter> {
        arguments?.getString("arg_slug") ?: ""
    }

    /**
     * Lazy, so it is created on first use in bindProcessors during onCreate, and that same
     * instance with its registered renderers serves every showRichContent call.
     */
    private val processor: AndroidProcessor<View> by lazy {
        AndroidProcessor.creatingNativeViews()
    }

    /**
     * Stays null until setupRecycler runs in onViewCreated; showContentLocations uses a safe call,
     * so a list delivered before then is dropped.
     */
    private var adapter: LocationAdapter? = null

    companion object {
        /**
         * The id is stored under "arg_slug" for the presenter and the name under
         * "arg_transition_name", which applyTransitionName later puts on the header image as its
         * shared-element name.
         */
        fun newInstance(id: String, name: String): ArticleFragment {
            return ArticleFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_slug", id)
                    putString("arg_transition_name", name)
                }
            }
        }
    }

    private fun initToolbar() {
        activity?.setStatusBarColorRes(R.color.primary_red_dark)
        val toolbar = binding.toolbar
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.premium_blog)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // A transparent expanded title color hides the toolbar title while the collapsing header
        // is expanded, so the title appears only once the header collapses.
        binding.mainCollapsing.setExpandedTitleColor(requireContext().getColor(R.color.transparent))
    }

    /**
     * Each renderer is passed as both arguments of addRenderer, and registration runs block,
     * image, link. The link renderer hands each tapped link to presenter.openArticle.
     */
    private fun bindProcessors() = with(processor) {
        val imageRenderer = ImageNodeRenderer(this, Glide.with(this@ArticleFragment))
        val blockRenderer = BlockRenderer(this)
        val linkRenderer = LinkNodeRenderer(this) { link -> presenter.openArticle(link) }
        addRenderer(blockRenderer, blockRenderer)
        addRenderer(imageRenderer, imageRenderer)
        addRenderer(linkRenderer, linkRenderer)
    }

    private fun setupRecycler() = with(binding) {
        // The adapter starts with an empty mutable list that showContentLocations fills later, and
        // a tapped location is forwarded to presenter.onLocationSelected.
        adapter = LocationAdapter(locationList = mutableListOf(), locationClickListener = { presenter.onLocationSelected(it) })
        rvNearbyLocations.addItemDecoration(
            VerticalSpacingDecoration(
                context = requireContext()
            )
        )
        rvNearbyLocations.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        bindProcessors()
        // The enter transition stays postponed until the header image request in showContentTitle
        // either loads or fails, or an error is shown, so all of those paths must start it.
        postponeEnterTransition()
        // The platform move transition, with its duration taken from an integer resource, animates
        // the shared header image into place.
        val animation = TransitionInflater.from(context).inflateTransition(android.R.transition.move).apply {
            duration = resources.getInteger(R.integer.slide_anim_duration_enter).toLong()
        }
        sharedElementEnterTransition = animation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTransitionName()
        initToolbar()
        setupRecycler()
    }

    private fun applyTransitionName() {
        arguments?.getString("arg_transition_name")?.let { name ->
            binding.ivImage.transitionName = name
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share_article, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the share item is handled here; returning false for any other item leaves it to other
     * menu handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_article) {
            presenter.onShareClicked()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 40 is the request code used when opening LocationActivity, 21 its completed-payment result
        if (requestCode == 40 && resultCode == 21) {
            Logger.d("onActivityResult PaymentActivity.COMPLETE")
            Events.post(HistoryFragmentOpenEvent(isOpenAfterPurchase = true))
        }
    }

    override fun showContentTitle(url: String) {
        // dontTransform keeps Glide's default transformation off the header image. Both listener
        // methods return false, so Glide still puts the loaded or error drawable into ivImage
        // itself.
        Glide.with(this)
            .load(url)
            .dontTransform()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    startPostponedEnterTransition()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    startPostponedEnterTransition()
                    return false
                }
            })
            .into(binding.ivImage)
    }

    override fun showContentSubtitle(date: String) {
        binding.tvCreateAt.text = date
    }

    override fun showRichContent(body: CDARichDocument) {
        // The text color and font are passed as resource ids, while the accent color is resolved
        // to a color int before it is passed.
        val richOptions = RichOptions(R.color.t_light_primary, requireContext().getColor(R.color.accent_yellow), R.font.gotham_htf_book, margin = 8)
        val richContext = RichContext(requireContext(), richOptions)

        // Clearing first means a repeated call replaces the body instead of appending a second
        // copy.
        binding.container.removeAllViews()
        // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
        // Each node is processed and added before the next one starts, so views keep document
        // order.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Embedded blocks are rendered on the main thread, all other nodes off it
            body.content?.forEach { node ->
                val view = if (node is CDARichEmbeddedBlock) {
                    processor.process(richContext, node)
                } else {
                    withContext(Dispatchers.Default) {
                        processor.process(richContext, node)
                    }
                }
                binding.container.addView(view)
            }
        }
    }

    override fun showContentLink(link: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, link)
        sendIntent.type = "text/plain"
        // If no activity can take the chooser, the exception is only logged and nothing is shown
        // to the user.
        try {
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_blog)))
        } catch (e: ActivityNotFoundException) {
            Logger.d(e.message ?: getString(R.string.something_wrong))
        }
    }

    override fun showContentStep(locationId: Int) = with(LocationActivity) {
        val intent = createIntent(requireContext(), locationId)
        // SINGLE_TOP with CLEAR_TOP reuses an existing LocationActivity instance and removes the
        // activities above it instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The custom animation slides the new screen up while the current one stays unchanged.
        startActivityForResult(intent, 40, ActivityOptions.makeCustomAnimation(
            requireContext(), R.anim.slide_up_info, R.anim.no_change).toBundle())
    }

    override fun showContentNote(title: String) {
        binding.tvTitle.text = title
    }

    override fun showContentLocations(list: List<Location>) {
        // The nearby group becomes visible only once locations arrive; hideContent hides it again.
        adapter?.setLocations(list)
        binding.groupNearby.showView()
    }

    /**
     * Every error path also starts the postponed transition, so the screen does not keep waiting
     * on a header image that may never load.
     */
    override fun showNetworkError() = with(binding) {
        root.showErrorSnackbarRes(R.string.no_internet_connection)
        startPostponedEnterTransition()
    }

    override fun showUnhandledError() = with(binding) {
        root.showErrorSnackbarRes(R.string.something_wrong)
        startPostponedEnterTransition()
    }

    override fun showParsedError(parsedError: String) = with(binding) {
        root.showErrorSnackbar(parsedError)
        startPostponedEnterTransition()
    }

    override fun hideContent() = with(binding) {
        groupNearby.hideView()
    }
}
