package com.pure.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.migration.MigrationBinder;

import org.json.JSONObject;

/** The bound service the sibling app calls; its binder is MigrationBinder. */
public class MigrationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new MigrationBinder(this);
    }

    /** The failure beside the success {"ok":true,"token":…}: {"ok":false,"error":code}. */
    public static String errorResult(String code) {
        return "{\"ok\":false,\"error\":" + JSONObject.quote(code) + "}";
    }
}
