/*
 * Shows one partner product passed in through an intent: its name, its HTML redemption
 * instructions and its banner image, plus a close button and a button that opens a ticket-choosing
 * dialog for that product. Callers build the intent with createIntent, which stores the product
 * under the same "partner" key that onCreate reads back. When no product arrives, the views keep
 * their layout defaults and the tickets button does nothing.
 */
package io.brasazo.premiumparking.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.fragments.ChooseTicketFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.databinding.ActivityPartnerProductsDetailsBinding

class PartnerProductsDetailsActivity : AppCompatActivity() {

    /**
     * CreateMethod.BIND binds to the view already set as content, so binding must not be used
     * before setContentView runs in onCreate.
     */
    private val binding by viewBinding(ActivityPartnerProductsDetailsBinding::class.java, CreateMethod.BIND)

    companion object {
        const val REQUEST_TAG = 1221

        fun createIntent(context: Context, partnerProduct: PartnerProduct) =
            Intent(context, PartnerProductsDetailsActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra, which matches the
                // getParcelableExtra call on the receiving side.
                putExtra("partner", partnerProduct as android.os.Parcelable)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_products_details)
        val partnerProduct = intent.getParcelableExtra<PartnerProduct?>("partner")
        partnerProduct?.let {
            with(binding) {
                tvPartnerProdTitle.text = it.name
                tvPartnerProdDesc.text = Html.fromHtml(it.redemptionInstructionsHtml)
                Glide.with(this@PartnerProductsDetailsActivity)
                    .load(it.bannerUrl)
                    .apply(
                        RequestOptions()
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(ivPartnerProd)
            }
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.btnChooseTickets.setOnClickListener {
            if (partnerProduct != null) {
                // The fragment class name is used as the tag for the dialog in the fragment
                // manager.
                ChooseTicketFragment.newInstance(partnerProduct)
                    .show(supportFragmentManager, ChooseTicketFragment::class.java.name)
            }
        }
    }
}
