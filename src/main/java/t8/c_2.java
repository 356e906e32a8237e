package t8;

import logging.Logger;

public class c_2 {
    public static Logger C() {
        return Logger.getInstance();
    }
}
