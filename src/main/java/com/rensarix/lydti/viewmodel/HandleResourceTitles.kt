/*
 * Posts the entity's category list to resourceCategories through postValue, or null when entity is
 * null.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ResourceTitleWrapperEntity

fun handleResourceTitles(model: ExerciseViewModel, entity: ResourceTitleWrapperEntity?) {
    model.resourceCategories.postValue(entity?.arrayList)
}
