/*
 * Checks the district screen's two ways of choosing a district. The home card opens the screen
 * with a picker dialog already showing and the first district from the database in the title.
 * Tapping a picker row closes the dialog and fills in the title and details. The change-district
 * link then expands a bottom sheet whose rows switch the district again.
 */
package com.bravetra.himachalgk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DistrictTest {

    /**
     * Builds one district as single-quoted JSON, which launch turns into double quotes. Only name
     * and sub_divisions vary, so the checks can tell the two districts apart by them.
     */
    private fun district(name: String, subDivisions: String) = "{'name': '$name', 'area': '5131', " +
        "'language': 'Pahari', 'literacy': '83%', 'loksbha_seat': '1', 'pin_number': '171001', 'population': '814010', " +
        "'sex_ratio': '915', 'sub_divisions': '$subDivisions', 'sub_tehsils': '6', 'tehsils': '12', 'temple': 'Jakhu', " +
        "'vehicle_regi': 'HP-03', 'vidansbha_seats': '8'}"

    @Test
    fun pickerAndBottomSheetShowTheChosenDistrict() {
        val main = launch("{'district_wise': {'0': ${district("Shimla", "3")}, '1': ${district("Kangra", "9")}}}")
        tap(main, R.id.distrcitCardView)
        val screen = next(main)
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)
        assertEquals("District : Shimla", text(screen, R.id.toolbarTitleTv))

        // Row 1 is Kangra because the children '0' and '1' come back in ascending integer-key
        // order.
        tapRow(picker.findViewById(R.id.recycler_view_popup), 1, R.id.nameTv)
        assertFalse(picker.isShowing)
        assertEquals("District : Kangra", text(screen, R.id.toolbarTitleTv))
        assertEquals("District Name :- Kangra", text(screen, R.id.nameTv))

        tap(screen, R.id.textViewChangeDistrict)
        val sheet = BottomSheetBehavior.from(screen.findViewById<View>(R.id.bottom_sheet))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        tapRow(screen.findViewById<RecyclerView>(R.id.recycler_view_bottom_sheet), 0, R.id.nameTv)
        assertEquals("District : Shimla", text(screen, R.id.toolbarTitleTv))
        // The sub-division count 3 belongs to Shimla, so this shows the details were refilled and
        // not just the title.
        assertEquals("Sub division :- 3", text(screen, R.id.sub_divisionsTv))
    }
}
