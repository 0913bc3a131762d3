package tc.mycompany.com.hstopserver;

interface IMyAidlInterface {
    void test(String test);
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void disableApp(String packagename);
    void enableApp(String packagename);
    void hideApp(String packagename);
    void unhideApp(String packagename);
}
