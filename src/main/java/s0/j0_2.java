package s0;

import android.view.View;

public interface j0_2 {
    void a(View view);
}
