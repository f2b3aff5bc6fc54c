package com.calvira.festi.activity;

import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.helper.AppPrefs;
import com.calvira.festi.helper.UserPrefs;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.calvira.festi.request.PostRequest;
import com.calvira.festi.runtime.Checks;
import com.calvira.festi.runtime.ProgressHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TaskPostRequest extends PostRequest {
   final CosplayAct activity;
   final String endpoint;
   final ProgressHolder progressHolder;

   TaskPostRequest(CosplayAct activity, String endpoint, ProgressHolder progressHolder, int method, String url, Listener listener, ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.activity = activity;
      this.endpoint = endpoint;
      this.progressHolder = progressHolder;
   }

   public Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      String precision = String.valueOf(this.activity.getPrecision());

      params.put("precise", precision);
      return params;
   }

   protected Map<String, String> buildPayload() {
      CosplayAct.setParamList(this.activity, (new ArrayList()));
      CosplayAct.setValueList(this.activity, (new ArrayList()));
      ArrayList list = CosplayAct.getParamList(this.activity);
      if (list == null) {
         Checks.throwNpe();
         throw null;
      } else {
         list.add(this.activity.Param1());
         list = CosplayAct.getValueList(this.activity);
         if (list == null) {
            Checks.throwNpe();
            throw null;
         } else {
            UserPrefs userPrefs = CosplayAct.getUserPrefs(this.activity);
            if (userPrefs == null) {
               Checks.throwNpe();
               throw null;
            } else {
               String value = userPrefs.getUserId();
               list.add(value);
               list = CosplayAct.getParamList(this.activity);
               if (list == null) {
                  Checks.throwNpe();
                  throw null;
               } else {
                  list.add(this.activity.Param3());
                  list = CosplayAct.getValueList(this.activity);
                  if (list == null) {
                     Checks.throwNpe();
                     throw null;
                  } else {
                     list.add(AppHelper.instance.getStatusMessage());
                     list = CosplayAct.getParamList(this.activity);
                     if (list == null) {
                        Checks.throwNpe();
                        throw null;
                     } else {
                        list.add(this.activity.Param4());
                        list = CosplayAct.getValueList(this.activity);
                        if (list == null) {
                           Checks.throwNpe();
                           throw null;
                        } else {
                           AppPrefs appPrefs = CosplayAct.getAppPrefs(this.activity);
                           if (appPrefs == null) {
                              Checks.throwNpe();
                              throw null;
                           } else {
                              value = appPrefs.getAppId();
                              list.add(value);
                              list = CosplayAct.getParamList(this.activity);
                              if (list == null) {
                                 Checks.throwNpe();
                                 throw null;
                              } else {
                                 list.add(this.activity.param5());
                                 list = CosplayAct.getValueList(this.activity);
                                 if (list == null) {
                                    Checks.throwNpe();
                                    throw null;
                                 } else {
                                    list.add(AppHelper.instance.getUserName());
                                    HashMap payload = new HashMap();
                                    int index = 0;
                                    ArrayList names = CosplayAct.getParamList(this.activity);
                                    if (names == null) {
                                       Checks.throwNpe();
                                       throw null;
                                    } else {
                                       // pair each parameter name with the value at the same position
                                       for(int size = names.size(); index < size; ++index) {
                                          try {
                                             Map payloadMap = (Map)payload;
                                             names = CosplayAct.getParamList(this.activity);
                                             if (names == null) {
                                                Checks.throwNpe();
                                                throw null;
                                             }

                                             Object paramName = names.get(index);
                                             names = CosplayAct.getValueList(this.activity);
                                             if (names == null) {
                                                Checks.throwNpe();
                                                throw null;
                                             }

                                             Object paramValue = names.get(index);
                                             payloadMap.put(paramName, paramValue);
                                          } catch (Exception ignored) {
                                             ;
                                          }
                                       }

                                       return payload;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
