/*
 * Represents one titled section whose child item view models sit in an ObservableArrayList, which
 * reports changes to observers, paired with the ItemBinding used to render them.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.databinding.ObservableArrayList

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * title, observableList and itemBinding are public read-only properties, while parent is only
 * passed on to the KmItemViewModel constructor.
 */
class MusicStoreItemViewModel(
    parent: KmBaseViewModel, val title: String,
    val observableList: ObservableArrayList<MusicPackageStyleFristItemViewModel>,
    val itemBinding: ItemBinding<MusicPackageStyleFristItemViewModel>
) : KmItemViewModel<KmBaseViewModel>(parent) {
}
