package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's common base for its screens.
 */
public class BaseActivity extends AppCompatActivity {
}
