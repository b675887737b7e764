/*
 * Renders notification entries as plain-text rows with no HTML, showing the message, its date and
 * a draw date, each after a fixed label. Rows come from adapter_notification, and the backing list
 * can be swapped whole through addList.
 */
package com.bravetra.himachalgk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.NotificationModel

import java.util.ArrayList

class NotificationAdapter(private var myDataset: ArrayList<NotificationModel>) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        var messgaeTv: TextView = _view.findViewById(R.id.messageTv)
        val dateTv: TextView = _view.findViewById(R.id.dateTv)
        val drawDate: TextView = _view.findViewById(R.id.drawDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_notification, parent, false)
        return MyViewHolder(v)
    }

    /**
     * Each bind overwrites all three texts, so a recycled holder never keeps a previous entry's
     * values.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.messgaeTv.text = "Update :- " + myDataset[position].message
        holder.dateTv.text = "Date:- " + myDataset[position].date
        holder.drawDate.text = "Draw Date :-" + myDataset[position].drawDate
    }

    override fun getItemCount() = myDataset.size

    /**
     * Keeps the caller's list object itself and redraws every row, so later edits to that list
     * appear only after another notify call.
     */
    fun addList(list: ArrayList<NotificationModel>) {
        this.myDataset = list
        notifyDataSetChanged()
    }

    /**
     * Callback contract that receives the index of a row.
     */
    interface onItemClicked {
        fun onItemClicked(position: Int)
    }
}
