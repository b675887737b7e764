package com.bravetra.himachalgk.adapter

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.Fair

/**
 * Each fair row shows four labelled fields: name, duration, location and time. Each label is bold.
 */
class FairAdapter(private var myDataset: ArrayList<Fair>) :
    RecyclerView.Adapter<FairAdapter.MyViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv = _view.findViewById<TextView>(R.id.nameTv)
        val locationTv = _view.findViewById<TextView>(R.id.locationTv)
        val durationTv = _view.findViewById<TextView>(R.id.durationTv)
        val timeTv = _view.findViewById<TextView>(R.id.timeTv)


    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val _view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_fair, parent, false)
        return MyViewHolder(_view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        Log.e("TAG", "" + position)
        // Values are joined into HTML, so any tags inside a field are rendered rather than shown
        // literally. For example, a name "A" gives "<b>Name</b>  :-  A".
        holder.nameTv.text =
            Html.fromHtml("<b>Name</b>  :-  " + myDataset[position].name)

        holder.durationTv.text =
            Html.fromHtml("<b>Duration</b>  :-  " + myDataset[position].duration)

        holder.locationTv.text =
            Html.fromHtml("<b>Location</b>  :-  " + myDataset[position].loaction)

        holder.timeTv.text =
            Html.fromHtml("<b>Time</b>  :-  " + myDataset[position].time)
    }


    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = myDataset.size

    /**
     * Replaces the list reference without copying and redraws every row. An empty list clears the
     * screen.
     */
    fun addList(list: ArrayList<Fair>) {
        myDataset = list
        notifyDataSetChanged()
    }
}
