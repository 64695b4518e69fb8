package elnoza.istatus;

import android.support.v7.app.AppCompatActivity;

/**
 * base activity
 */

public class BaseActivity extends AppCompatActivity {

}
