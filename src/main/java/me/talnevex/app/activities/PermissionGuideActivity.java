/*
 * Full-screen guide that shows a Lottie animation with an OK button. Tapping the button or
 * anywhere on the root layout closes it with a fade. initAnimation chooses the animation asset
 * from ANIMATION_TYPE_EXTRA.
 */
package me.talnevex.app.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import me.talnevex.app.R;

public class PermissionGuideActivity extends AppCompatActivity {

    private LottieAnimationView mLottiView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        mLottiView = findViewById(R.id.lotti_permission_animation);
        TextView btnOk = findViewById(R.id.btn_ok);
        ConstraintLayout conLayout = findViewById(R.id.cl_root);
         View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // The transition is overridden right after finish, so the closing animation is the
                // fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        btnOk.setText(android.R.string.ok);
        btnOk.setOnClickListener(listener);
        conLayout.setOnClickListener(listener);
        initAnimation();
    }

    /**
     * Only one recognised extra value swaps in a different asset; a missing intent, a missing
     * extra or any other value leaves the view's animation untouched.
     */
    private void initAnimation() {
        if (getIntent() != null) {
            String animationType = getIntent().getStringExtra("ANIMATION_TYPE_EXTRA");
            if (animationType != null) {
                switch (animationType) {
                    case "XIAOMI_ANIMATION":
                        mLottiView.setAnimation("xiaomi_animation.json");
                        break;
                }
            }
        }
    }
}
