package app.search

import com.privelor.launcherhsdprosdio.entity.InformationBean

/** One news article of SearchViewModel.results (each page delivered is a List of them). */
typealias Article = InformationBean
