/*
 * Runs the placement step of a constraint layout. When invoked with a placement scope, it passes
 * the children and their already measured placeables to the measurer's performLayout. The
 * suppressions let this file reach constraintlayout members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalriria.falaktv.presentaion.update

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/** Places the measured children at the positions solved by the measurer. */
internal class UpdateScreenConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(placementScope: Placeable.PlacementScope) {
    with(measurer) {
      placementScope.performLayout(measurables, placeableMap)
    }
  }
}
