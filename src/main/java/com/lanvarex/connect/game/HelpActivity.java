/*
 * Shows a fixed help screen: onCreate switches to full-screen mode and then calls initUi, which
 * inflates the help layout and fills its text view with the gameplay rules. Network status changes
 * leave this screen unchanged.
 */
package com.lanvarex.connect.game;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;

public class HelpActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenMode();

        initUi();
    }

    @Override
    public void initUi() {
        // The layout has to be set before the lookup below, or findViewById returns null and the
        // setText call throws.
        setContentView(R.layout.help);

        ( (TextView) findViewById (R.id.txtViewForHelp) )
                .setText("1) - Move your finger on the shape to connect dots. Keep connecting the dots and complete it.\n\n" +

                        " 2) - Try to complete level in less time to get maximum 3 starts.\n\n" +

                        " 3) - It has following four categories -\n\n" +

                        " a) - Single Trace -> You can not trace the same line twice.\n\n" +

                        " b) - Single Directional Trace -> It's just like Single Trace but with directional trace.\n\n" +

                        " c) - Double Trace -> You can trace only red line twice.\n\n" +

                        " d) - Double Directional Trace -> Red line can be trace twice with direction only.");
    }

    @Override
    public void onChangeNetworkStatus(boolean connection) {

    }
}
