package com.calvira.festi.activity

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

object ResponseErrorLogger : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        Log.d("Error.Response", error.toString())
    }
}
