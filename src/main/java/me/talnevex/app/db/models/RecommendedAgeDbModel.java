/*
 * Realm object holding three age-recommendation flags. Its factory turns a ResponseAge into a
 * managed row, which RecommendedAppDbModel.setAge relies on; toResponseModel there reads the flags
 * back out.
 */
package me.talnevex.app.db.models;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import me.talnevex.app.models.ResponseAge;

@RealmClass
public class RecommendedAgeDbModel extends RealmObject {

    public boolean is4Plus;
    public boolean is7Plus;
    public boolean isAdult;

    public RecommendedAgeDbModel() {

    }

    private RecommendedAgeDbModel(boolean is4Plus, boolean is7Plus, boolean isAdult) {
        this.is4Plus = is4Plus;
        this.is7Plus = is7Plus;
        this.isAdult = isAdult;
    }

    /**
     * createObject needs a write transaction already open on this thread's default Realm. A null
     * responseAge throws NullPointerException only after the row has been created.
     */
    public static RecommendedAgeDbModel fromResponceAge(ResponseAge responseAge) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RecommendedAgeDbModel dbModel = realm
                    .createObject(RecommendedAgeDbModel.class);

            dbModel.is4Plus = responseAge.is4Plus;
            dbModel.is7Plus = responseAge.is7Plus;
            dbModel.isAdult = responseAge.isAdult;

            return dbModel;
        } finally {
            realm.close();
        }
    }

}
