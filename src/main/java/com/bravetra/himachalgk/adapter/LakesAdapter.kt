package com.bravetra.himachalgk.adapter

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.LakesModel

/**
 * Each lake row shows a numbered name, its location and its altitude.
 */
class LakesAdapter(private var myDataset: ArrayList<LakesModel>) : RecyclerView.Adapter<LakesAdapter.MyViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv = _view.findViewById<TextView>(R.id.nameTv)
        /**
         * The view ids altitiudeTv and loactionTv are spelled as in the layout and must stay
         * matched to it.
         */
        val altitudeTv = _view.findViewById<TextView>(R.id.altitiudeTv)
        val locationTv = _view.findViewById<TextView>(R.id.loactionTv)
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val _view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_lakes, parent, false)
        return MyViewHolder(_view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        Log.e("TAG", "" + myDataset[position].name)
        holder.nameTv.text =
            Html.fromHtml("<b>(" + (position + 1) + ") Name</b>  :-  " + myDataset[position].name)

        holder.locationTv.text =
            Html.fromHtml("<b>Location</b>  :-  " + myDataset[position].location)

        holder.altitudeTv.text =
            Html.fromHtml("<b>Altitude(Height)</b>  :-  " + myDataset[position].altitude)


    }


    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Replaces the list reference and redraws everything, so row numbers follow the new list's
     * order.
     */
    fun addList(list: ArrayList<LakesModel>) {
        myDataset = list
        notifyDataSetChanged()
    }
}
