package com.calvira.festi.frag

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.calvira.festi.R
import com.calvira.festi.helper.AppHelper
import com.calvira.festi.helper.UserPrefs
import org.json.JSONException
import org.json.JSONObject

open class WalletFragment(private val path: String = "wallet") : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fgm_reply, container, false)
        val reply = view.findViewById<TextView>(R.id.reply)!!
        val userId = UserPrefs(activity).userId ?: ""
        val request = object : StringRequest(Request.Method.POST, AppHelper.baseUrl + path,
            Response.Listener<String> {
                try {
                    reply.text = JSONObject(it).optString("msg")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
            },
            Response.ErrorListener { reply.text = it.toString() }) {
            override fun getParams() = hashMapOf("user_id" to userId)
        }
        Volley.newRequestQueue(activity).add(request)
        return view
    }
}

class FragmentHistory : WalletFragment("history")

class GroupFragment : WalletFragment("group")
