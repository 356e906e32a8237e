// Stand-in for Play Billing's service connection: reports connect and disconnect to the state listener.
package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class m_2 implements ServiceConnection {
    private final a_2 a;
    private final c_2 b;

    public m_2(a_2 client, c_2 listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.o = 2;
        b.a(n_2.g);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.o = 0;
        b.a(n_2.h);
    }
}
