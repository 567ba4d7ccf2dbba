// Replacement backend (stubs/server): accounts: log in, SMS codes, register, reset the password, bind a child.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
    private final Store store;
    private final Random random = new Random();

    AccountRoutes(StubServer server) {
        this.store = server.store;
        server.on("user/login", this::login);
        server.on("sms/getVerificationCode", this::sendCode);
        server.on("sms/checkCode", this::checkCode);
        server.on("user/register", this::register);
        server.on("user/forgetPasswd", this::forgetPassword);
        server.on("children/binding", this::bindChild);
    }

    private Object login(Call call) throws ApiError {
        JsonObject parent = store.find("parents", "phone", call.require("loginNo"));
        if (parent == null || !parent.get("password").getAsString().equals(Rsa.decrypt(call.require("passwd")))) {
            throw ApiError.bad("账号或密码错误");
        }
        JsonObject child = store.firstChild(parent);
        JsonObject user = new JsonObject();
        user.addProperty("nickname", parent.get("nickname").getAsString());
        user.addProperty("gender", parent.get("gender").getAsString());
        user.addProperty("avatar", parent.get("avatar").getAsString());
        user.addProperty("aliUrl", parent.get("avatar").getAsString());
        user.addProperty("token", store.login(parent));
        user.addProperty("hasChild", child == null ? "0" : "1");
        user.addProperty("childId", child == null ? "0" : child.get("id").getAsString());
        return StubServer.ok("登录成功", user);
    }

    /** type 1: register and 4: a new phone (must be free); 3: an account's own phone (must be registered). */
    private Object sendCode(Call call) throws ApiError {
        String phone = call.require("phoneNo");
        String type = call.require("type");
        boolean registered = store.find("parents", "phone", phone) != null;
        if (("1".equals(type) || "4".equals(type)) && registered) {
            throw ApiError.bad("该手机号已注册");
        }
        if ("3".equals(type) && !registered) {
            throw ApiError.bad("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("[stub server] SMS to " + phone + ": 验证码 " + code);
        return StubServer.ok("验证码已发送", null);
    }

    private Object checkCode(Call call) throws ApiError {
        String phone = call.require("phoneNo");
        store.checkSmsCode(phone, call.get("code"));
        store.verifiedPhones.add(phone);
        return StubServer.ok("验证成功", null);
    }

    private Object register(Call call) throws ApiError {
        String phone = call.require("loginNo");
        store.checkSmsCode(phone, call.get("code"));
        if (store.find("parents", "phone", phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("phone", phone);
        parent.addProperty("password", Rsa.decrypt(call.require("passwd")));
        parent.addProperty("nickname", "家长" + phone.substring(phone.length() - 4));
        parent.addProperty("gender", call.get("gender") == null ? "M" : call.get("gender"));
        parent.addProperty("avatar", "");
        parent.add("children", new JsonArray());
        store.table("parents").add(parent);
        store.smsCodes.remove(phone);
        return StubServer.ok("注册成功", null);
    }

    private Object forgetPassword(Call call) throws ApiError {
        String phone = call.require("loginAccount");
        JsonObject parent = store.find("parents", "phone", phone);
        if (parent == null || !store.verifiedPhones.remove(phone)) {
            throw ApiError.bad("请先验证手机号");
        }
        parent.addProperty("password", Rsa.decrypt(call.require("passwd")));
        return StubServer.ok("密码修改成功", null);
    }

    private Object bindChild(Call call) throws ApiError {
        JsonObject student = store.find("students", "account", call.require("childrenAccount"));
        if (student == null || !student.get("password").getAsString().equals(Rsa.decrypt(call.require("password")))) {
            throw ApiError.bad("孩子的账号或密码错误");
        }
        JsonObject parent = store.find("parents", "phone", call.require("loginName"));
        if (parent == null) {
            throw ApiError.bad("家长账号不存在");
        }
        JsonArray children = parent.getAsJsonArray("children");
        for (JsonElement child : children) {
            if (child.getAsInt() == student.get("id").getAsInt()) {
                throw ApiError.bad("已经绑定了这个孩子");
            }
        }
        children.add(student.get("id"));
        JsonObject data = new JsonObject();
        data.addProperty("childrenId", student.get("id").getAsString());
        return StubServer.ok("绑定成功", data);
    }
}
