/*
 * Realm object wrapping one String, so that text can be an element of RealmList fields such as the
 * lists in RecommendedAppDbModel.
 */
package me.talnevex.app.db.models;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class StringWrapperRealm extends RealmObject {
    private String str;

    public StringWrapperRealm() {
    }

    public StringWrapperRealm(String string) {
        setStr(string);
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
