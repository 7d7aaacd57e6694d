/*
 * Checks SearchAllTypeModel against ApiStandIn. One test runs a search with three tabs and expects
 * one section per typed tab, in tab order. The other test checks that a section's more command
 * switches the parent's tab.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.os.Looper
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.SearchTabDataBean
import com.km.kmbaselib.utils.ConstantUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The "all" search tab: one request, its results grouped under the tabs, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchAllTypeModelTest {

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() {
        ApiStandIn.stop()
    }

    @Test
    fun searchGroupsTheResultsUnderTheirTabs() {
        val vm = SearchAllTypeModel(RuntimeEnvironment.getApplication())
        // An empty keyword with three tabs. ALL gets no section of its own, so the sections are
        // expected to be AUDIO and then AUDIO_LIST, each with data.
        vm.keyword.value = ""
        vm.titleTabs.value = arrayListOf(
            SearchTabDataBean("All", SearchType.ALL.type),
            SearchTabDataBean("Tracks", SearchType.AUDIO.type),
            SearchTabDataBean("Packages", SearchType.AUDIO_LIST.type)
        )
        vm.doSearch()
        val end = System.currentTimeMillis() + 10000
        // Polls while the state is loading, for up to ten seconds, idling the main looper so the
        // result is posted. If the deadline passes, the state is still loading and the next
        // assertion fails.
        while (vm.dataState.value == ConstantUtils.DATA_STATE_LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(ConstantUtils.DATA_STATE_SUCCESS, vm.dataState.value)
        assertEquals(listOf(SearchType.AUDIO.type, SearchType.AUDIO_LIST.type), vm.observableList.map { it.type })
        assertTrue(vm.observableList.all { it.data.isNotEmpty() })
    }

    @Test
    fun moreOpensTheTabOfItsSection() {
        val vm = SearchAllTypeModel(RuntimeEnvironment.getApplication())
        // A section built by hand with no items; its more command sets the parent's typePosition
        // to the section's type.
        val section = SearchAllItemViewModel(vm, emptyList(), "Packages", SearchType.AUDIO_LIST.type)
        section.moreClick.execute()
        assertEquals(SearchType.AUDIO_LIST.type, vm.typePosition.value)
    }
}
