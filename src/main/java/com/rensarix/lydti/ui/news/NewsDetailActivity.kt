/*
 * Looks up the news item whose id came in the intent (0 if absent) and fills three views from the
 * view model's newsDetail. The observer is registered before the request so the answer is caught.
 */
package com.rensarix.lydti.ui.news

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.activity.viewModels
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import res.R

/** One news item, loaded by the "id" extra: title, time and its (HTML) content. */
class NewsDetailActivity : BaseActivity() {

    private val viewModel: ExerciseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        viewModel.newsDetail.observe(this) { news ->
            findViewById<TextView>(R.id.tv_title)?.text = news?.title
            findViewById<TextView>(R.id.tv_time)?.text = news?.created_at
            // A null item or null content yields empty text; the content is parsed as HTML in
            // compact mode.
            findViewById<TextView>(R.id.tv_content)?.text = Html.fromHtml(news?.content.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
        }
        viewModel.getNewsDetail(intent.getIntExtra("id", 0))
    }
}
