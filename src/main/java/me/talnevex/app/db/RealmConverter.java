package me.talnevex.app.db;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import me.talnevex.app.db.models.StringWrapperRealm;

public class RealmConverter {
    /**
     * Returns a new ArrayList; an empty Realm list gives an empty result.
     */
    public static List<String> realmToStringList(RealmList<StringWrapperRealm> realmList) {
        List<String> data = new ArrayList<>();

        // each item is inserted at the front, so the result is in reverse order
        for(StringWrapperRealm str : realmList) {
            data.add(0, str.getStr());
        }

        return data;
    }
}
