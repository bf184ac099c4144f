package com.rensarix.lydti.utils

import android.content.Context
import android.content.Intent
import com.rensarix.lydti.ui.home.ExamDateActivity
import com.rensarix.lydti.ui.lydt.LydtClassSelectActivity
import com.rensarix.lydti.ui.news.NewsActivity
import com.rensarix.lydti.ui.news.NewsDetailActivity
import com.rensarix.lydti.ui.resource.view.PdfActivity

/** Opens the app's screens: one function per destination. */
object PageNavigator {

    /** The class select screen (刷题's selected class). */
    fun openSelectResult(context: Context) {
        context.startActivity(Intent(context, LydtClassSelectActivity::class.java))
    }

    /** 新闻资讯: the news list. */
    fun openNewsList(context: Context) {
        context.startActivity(Intent(context, NewsActivity::class.java))
    }

    /** One news item. */
    fun openNewsDetail(context: Context, id: Int?) {
        context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id ?: 0))
    }

    /** A PDF by its URL, with the title and the share row; PdfActivity reads the extras by name. */
    fun openPdf(context: Context, title: String, url: String) {
        context.startActivity(Intent(context, PdfActivity::class.java).putExtra("title", title).putExtra("url", url))
    }

    /** 考试时间: the exam date screen. */
    fun openExamCalendar(context: Context) {
        context.startActivity(Intent(context, ExamDateActivity::class.java))
    }
}
