/*
 * Binds a list of MinisterModel items to rows from adapter_minister_list: a numbered name line
 * plus department and designation lines, each with a bold label produced by Html.fromHtml. The
 * list is held by reference and can be replaced whole through addList.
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
import com.bravetra.himachalgk.model.MinisterModel

import java.util.ArrayList

class MinisterAdapter(private var myDataset: ArrayList<MinisterModel>) :
    RecyclerView.Adapter<MinisterAdapter.MyViewHolder>() {

    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv: TextView = _view.findViewById(R.id.nameTv)
        val designationTv: TextView = _view.findViewById(R.id.designationTv)
        val departmentTv: TextView = _view.findViewById(R.id.departmentTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's size params apply.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_minister_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("TAG", "" + myDataset[position].name)
        // The row number is position + 1, so the third item (position 2) shows "(3) Name".
        holder.nameTv.text =
            Html.fromHtml("<b>" + "(" + (position + 1) + ") Name</b>  :-  " + myDataset[position].name)
        holder.departmentTv.text =
            Html.fromHtml("<b>Department</b>  :-  " + myDataset[position].departmen)
        holder.designationTv.text =
            Html.fromHtml("<b>Designation</b>  :-  " + myDataset[position].designation)
    }

    override fun getItemCount() = myDataset.size

    /**
     * Keeps the passed list itself rather than a copy, then notifyDataSetChanged rebinds every
     * visible row because no finer change is known.
     */
    fun addList(list: ArrayList<MinisterModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }
}
