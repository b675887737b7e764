/*
 * Round-trips each model through a Parcel. Every String field is set by reflection to its own
 * name, two references to the model are written as a typed list, and the list is read back with
 * the class's CREATOR. Each copy must hold every field's name again, so a read out of order or a
 * field never written shows up as a wrong or null value.
 */
package com.bravetra.himachalgk

import android.os.Parcel
import android.os.Parcelable
import com.bravetra.himachalgk.model.DistrictWiseData
import com.bravetra.himachalgk.model.Fair
import com.bravetra.himachalgk.model.HimachalBasicModel
import com.bravetra.himachalgk.model.LakesModel
import com.bravetra.himachalgk.model.LanguageModel
import com.bravetra.himachalgk.model.MLAListModel
import com.bravetra.himachalgk.model.MinisterModel
import com.bravetra.himachalgk.model.NotificationModel
import com.bravetra.himachalgk.model.PeaksModel
import com.bravetra.himachalgk.model.QuestionAnswerModel
import com.bravetra.himachalgk.model.ReligionModel
import com.bravetra.himachalgk.model.WhosFirstModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    /**
     * Only declared fields of type String are taken, so Boolean fields such as iShown are never
     * compared.
     */
    private fun strings(model: Any) = model.javaClass.declaredFields.filter { it.type == String::class.java }
        .onEach { it.isAccessible = true }

    @Test
    fun everyModelListSurvivesAParcelFieldForField() {
        val models = listOf(DistrictWiseData(), Fair(), HimachalBasicModel(), LakesModel(), LanguageModel(),
            MLAListModel(), MinisterModel(), NotificationModel(), PeaksModel(), QuestionAnswerModel(), ReligionModel(),
            WhosFirstModel())
        for (model in models) {
            strings(model).forEach { it.set(model, it.name) }
            val parcel = Parcel.obtain()
            // Writing the same model twice checks that the first read consumes exactly what was
            // written, leaving the second intact.
            parcel.writeTypedList(listOf(model as Parcelable, model))
            // Reading needs the position rewound to 0, because writing left it at the end.
            parcel.setDataPosition(0)
            // The companion named CREATOR is reachable as a public static field, so get(null)
            // returns it without an instance.
            val creator = model.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            val copies = parcel.createTypedArrayList(creator)!!
            assertEquals(2, copies.size)
            for (copy in copies) for (field in strings(copy)) {
                assertEquals("${model.javaClass.simpleName}.${field.name}", field.name, field.get(copy))
            }
        }
    }
}
