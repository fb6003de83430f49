package flow.frame.util;

/**
 * 以 JSON 作为字符串形式的数据类
 */
public class JSONBean {

    @Override
    public String toString() {
        // Gson writes the subclass's fields, so any subclass prints as its JSON.
        return JSON.to(this);
    }
}
