package com.calvira.festi.activity

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class CosplayRequest(
    private val context: Context,
    method: Int,
    url: String,
    responseListener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, responseListener, errorListener) {
    override fun getParams(): MutableMap<String, String> =
        hashMapOf("version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName)
}
