// Replacement backend (stubs/server): the Mine tab: the parent's profile (nickname, avatar, password, phone),
// log out, feedback, and the parent's children (the first one is the child the app shows; switching moves one there).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class MineRoutes {
    private final Store store;

    MineRoutes(StubServer server) {
        this.store = server.store;
        server.on("user/loadMyinformation", this::profile);
        server.on("user/updateAvatar", call -> update(call, "avatar", "请选择头像", "头像修改成功"));
        server.on("user/updateNickname", call -> update(call, "nickname", "昵称不能为空", "昵称修改成功"));
        server.on("user/updatePasswd", this::changePassword);
        server.on("user/updatePhoneNo", this::changePhone);
        server.on("user/loginOut", this::logOut);
        server.on("feedBack/saveFeedBack", this::feedback);
        server.on("children/loadMyChildren", this::children);
        server.on("user/changeBind", this::switchChild);
    }

    private Object profile(Call call) throws ApiError {
        JsonObject parent = call.parent();
        JsonObject data = new JsonObject();
        for (String field : new String[]{"nickname", "gender", "avatar"}) {
            data.add(field, parent.get(field));
        }
        return StubServer.ok("成功", data);
    }

    private Object update(Call call, String field, String empty, String done) throws ApiError {
        JsonObject parent = call.parent();
        String value = call.get(field);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.bad(empty);
        }
        parent.addProperty(field, value);
        return StubServer.ok(done, null);
    }

    private Object changePassword(Call call) throws ApiError {
        JsonObject parent = call.parent();
        if (!parent.get("password").getAsString().equals(Rsa.decrypt(call.require("oldPasswd")))) {
            throw ApiError.bad("原密码错误");
        }
        parent.addProperty("password", Rsa.decrypt(call.require("newPasswd")));
        return StubServer.ok("密码修改成功", null);
    }

    /** The new phone, with the code sent to it, after the code sent to the current phone was checked. */
    private Object changePhone(Call call) throws ApiError {
        JsonObject parent = call.parent();
        String old = parent.get("phone").getAsString();
        String phone = call.require("phoneNo");
        if (!store.verifiedPhones.contains(old)) {
            throw ApiError.bad("请先验证当前手机号");
        }
        store.checkSmsCode(phone, call.require("code"));
        if (store.find("parents", "phone", phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        parent.addProperty("phone", phone);
        store.verifiedPhones.remove(old);
        store.smsCodes.remove(phone);
        store.tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
        return StubServer.ok("手机号修改成功", null);
    }

    private Object logOut(Call call) throws ApiError {
        call.parent();
        store.tokens.remove(call.get("token"));
        return StubServer.ok("已退出登录", null);
    }

    private Object feedback(Call call) throws ApiError {
        JsonObject row = new JsonObject();
        row.add("phone", call.parent().get("phone"));
        row.addProperty("content", call.require("content"));
        row.addProperty("contact", call.require("tellphone"));
        row.addProperty("date", LocalDate.now().toString());
        store.table("feedbacks").add(row);
        return StubServer.ok("感谢您的反馈", null);
    }

    private Object children(Call call) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : call.parent().getAsJsonArray("children")) {
            JsonObject student = store.find("students", "id", id.getAsString());
            JsonObject clazz = store.find("classes", "id", student.get("classId").getAsString());
            JsonObject grade = store.find("grades", "id", clazz.get("gradeId").getAsString());
            JsonObject school = store.find("schools", "id", grade.get("schoolId").getAsString());
            JsonObject child = new JsonObject();
            child.addProperty("childrenId", id.getAsString());
            for (String[] field : new String[][]{{"name", "name"}, {"gender", "gender"}, {"avatar", "avatar"},
                    {"childrenNo", "account"}, {"passwd", "password"}}) {
                child.add(field[0], student.get(field[1]));
            }
            child.add("clzName", clazz.get("name"));
            child.add("teacherName", clazz.get("teacher"));
            child.add("schoolName", school.get("name"));
            child.add("adress", school.get("address"));
            list.add(child);
        }
        return StubServer.ok("成功", list);
    }

    private Object switchChild(Call call) throws ApiError {
        JsonArray children = call.parent().getAsJsonArray("children");
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getAsString().equals(call.require("childId"))) {
                children.set(0, children.set(i, children.get(0)));
                return StubServer.ok("切换成功", null);
            }
        }
        throw ApiError.bad("没有绑定这个孩子");
    }
}
