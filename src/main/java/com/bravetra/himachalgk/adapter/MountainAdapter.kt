/*
 * Lists mountain peaks in a RecyclerView, inflating the adapter_lakes row layout and filling its
 * name, location and altitude views from PeaksModel with bold HTML labels. getItemCount and
 * onBindViewHolder both read the same held list, so replacing it through addList changes both the
 * row count and the row contents together.
 */
package com.bravetra.himachalgk.adapter

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.PeaksModel

import java.util.ArrayList

class MountainAdapter(private var myDataset: ArrayList<PeaksModel>) :
    RecyclerView.Adapter<MountainAdapter.MyViewHolder>() {

    /**
     * Holds the looked-up views so binding needs no repeated findViewById; the ids altitiudeTv and
     * loactionTv must exist in adapter_lakes or construction of a holder fails.
     */
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv: TextView = _view.findViewById(R.id.nameTv)
        val altitudeTv: TextView = _view.findViewById(R.id.altitiudeTv)
        val locationTv: TextView = _view.findViewById(R.id.loactionTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_lakes, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + myDataset[position].name)
        // Position 0 is shown as "(1) Peak Name", so the numbering follows list order, not any
        // field of the model.
        holder.nameTv.text =
            Html.fromHtml("<b>" + "(" + (position + 1) + ") Peak Name</b>  :-  " + myDataset[position].name)
        holder.locationTv.text =
            Html.fromHtml("<b>Location</b>  :-  " + myDataset[position].locations)
        holder.altitudeTv.text =
            Html.fromHtml("<b>Altitude(Height)</b>  :-  " + myDataset[position].altitutde)

    }

    override fun getItemCount() = myDataset.size

    fun addList(list: ArrayList<PeaksModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }
}
