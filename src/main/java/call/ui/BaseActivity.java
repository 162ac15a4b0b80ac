package call.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the after-call screen. */
public class BaseActivity extends AppCompatActivity {
}
