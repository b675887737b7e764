/*
 * Lists religion figures as single rows, each a bold name followed by its percentage, using the
 * adapter_himachal_basic layout, whose questionTv view carries the whole line.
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
import com.bravetra.himachalgk.model.ReligionModel

import java.util.ArrayList

class ReligionAdapter(private var myDataset: ArrayList<ReligionModel>) :
    RecyclerView.Adapter<ReligionAdapter.MyViewHolder>() {

    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val questionTv: TextView = _view.findViewById(R.id.questionTv)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_himachal_basic, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + position)
        // The name goes inside <b> tags and the percentage follows ":-" as plain text, so the
        // value appears exactly as stored in the model.
        holder.questionTv.text = Html.fromHtml("<b>"+myDataset[position].name+"</b>  :-  "+myDataset[position].percentage)

    }

    override fun getItemCount() = myDataset.size

    /**
     * Swaps the backing list reference and redraws all rows.
     */
    fun addList(list: ArrayList<ReligionModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }
}
