/*
 * Shows a numbered list of MLA entries in a RecyclerView, one row per MLAListModel, with
 * bold-labelled lines for area, MLA name and party built as HTML. The adapter holds the list by
 * reference, and addList swaps in a new list and asks the view to redraw every row.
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
import com.bravetra.himachalgk.model.MLAListModel

import java.util.ArrayList

class MLAListAdapter(private var myDataset: ArrayList<MLAListModel>) :
    RecyclerView.Adapter<MLAListAdapter.MyViewHolder>() {

    /**
     * Caches the three TextViews once per inflated row; partyTv is looked up by the nameTv id and
     * mlaNameTv by the designationTv id.
     */
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val partyTv: TextView = _view.findViewById(R.id.nameTv)
        val mlaNameTv: TextView = _view.findViewById(R.id.designationTv)
        val areaNameTv: TextView = _view.findViewById(R.id.areNameTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_mla_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + myDataset[position].name)
        // The visible number is the position plus one, so position 0 reads "(1) Vidhan sabha area"
        // in bold before the area name.
        holder.areaNameTv.text =
            Html.fromHtml("<b>" + "(" + (position + 1) + ") Vidhan sabha area</b>  :-  " + myDataset[position].name)
        holder.mlaNameTv.text =
            Html.fromHtml("<b>MLA Name</b>  :-  " + myDataset[position].mla_name)
        holder.partyTv.text = Html.fromHtml("<b>Party Name</b>  :-  " + myDataset[position].party)

    }

    override fun getItemCount() = myDataset.size

    fun addList(list: ArrayList<MLAListModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }
}
