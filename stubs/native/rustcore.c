/*
 * Stand-in for the app's Rust core, which can't be had here: only the functions that the
 * bindings call, with the FFI's calling conventions. Objects hold the bytes they were made
 * with; the stub_* functions exist for the tests.
 */
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    uint64_t capacity;
    uint64_t len;
    uint8_t *data;
} RustBuffer;

typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

static int contract_version = 30;
static int live_buffers;
static int live_objects;

void stub_set_contract_version(int version) { contract_version = version; }
int stub_live_buffers(void) { return live_buffers; }
int stub_live_objects(void) { return live_objects; }

/* The contract version and the API checksums that the bindings were made for. */
#define CONTRACT(ns) int ffi_##ns##_uniffi_contract_version(void) { return contract_version; }
CONTRACT(matrix_sdk)
CONTRACT(matrix_sdk_base)
CONTRACT(matrix_sdk_common)
CONTRACT(matrix_sdk_contentscanner)
CONTRACT(matrix_sdk_crypto)
CONTRACT(matrix_sdk_sqlite)
CONTRACT(matrix_sdk_ui)
CONTRACT(ruma_events)

uint16_t uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url(void) { return 7277; }
uint16_t uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string(void) { return 51810; }
uint16_t uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string(void) { return 52367; }
uint16_t uniffi_ruma_events_checksum_func_message_like_event_type_from_string(void) { return 24196; }
uint16_t uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string(void) { return 53674; }
uint16_t uniffi_ruma_events_checksum_func_state_event_type_from_string(void) { return 63281; }
uint16_t uniffi_ruma_events_checksum_func_timeline_event_type_from_string(void) { return 30144; }
uint16_t uniffi_ruma_events_checksum_func_to_device_event_type_from_string(void) { return 26044; }

static RustBuffer buffer_new(const uint8_t *bytes, uint64_t len) {
    RustBuffer buf = { len, len, malloc(len ? len : 1) };
    if (bytes && len) memcpy(buf.data, bytes, len);
    live_buffers++;
    return buf;
}

static void buffer_free(RustBuffer buf) {
    if (buf.data) {
        free(buf.data);
        live_buffers--;
    }
}

#define BUFFERS(ns) \
    RustBuffer ffi_##ns##_rustbuffer_alloc(uint64_t size, RustCallStatus *status) { (void) status; return buffer_new(NULL, size); } \
    void ffi_##ns##_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { (void) status; buffer_free(buf); }
BUFFERS(matrix_sdk_ffi)
BUFFERS(matrix_sdk_base)
BUFFERS(matrix_sdk_crypto)
BUFFERS(uniffi_wysiwyg_composer)

void ffi_matrix_sdk_ui_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { (void) status; buffer_free(buf); }

/* A native object: its reference count, up to three fields of bytes and a number. */
typedef struct {
    int refs;
    RustBuffer fields[3];
    uint64_t number;
} Object;

uint64_t stub_object_new(const uint8_t *f0, uint64_t l0, const uint8_t *f1, uint64_t l1,
                         const uint8_t *f2, uint64_t l2, uint64_t number) {
    Object *object = calloc(1, sizeof(Object));
    object->refs = 1;
    object->fields[0] = buffer_new(f0, l0);
    object->fields[1] = buffer_new(f1, l1);
    object->fields[2] = buffer_new(f2, l2);
    object->number = number;
    live_objects++;
    return (uint64_t) (uintptr_t) object;
}

static uint64_t object_clone(uint64_t handle, RustCallStatus *status) {
    (void) status;
    ((Object *) (uintptr_t) handle)->refs++;
    return handle;
}

static void object_free(uint64_t handle, RustCallStatus *status) {
    (void) status;
    Object *object = (Object *) (uintptr_t) handle;
    if (object && --object->refs == 0) {
        for (int i = 0; i < 3; i++) buffer_free(object->fields[i]);
        free(object);
        live_objects--;
    }
}

/* A method consumes the handle it is given, a clone, and returns a copy of a field. */
static RustBuffer object_field(uint64_t handle, int index, RustCallStatus *status) {
    Object *object = (Object *) (uintptr_t) handle;
    RustBuffer field = object->fields[index];
    RustBuffer result = buffer_new(field.data, field.len);
    object_free(handle, status);
    return result;
}

#define OBJECT(name) \
    uint64_t uniffi_matrix_sdk_ffi_fn_clone_##name(uint64_t handle, RustCallStatus *status) { return object_clone(handle, status); } \
    void uniffi_matrix_sdk_ffi_fn_free_##name(uint64_t handle, RustCallStatus *status) { object_free(handle, status); }
OBJECT(timelineevent)
OBJECT(timelineitem)
OBJECT(qrcodedata)
OBJECT(checkcodesender)
OBJECT(continuationsender)

void uniffi_wysiwyg_composer_fn_free_mentiondetector(uint64_t handle, RustCallStatus *status) { object_free(handle, status); }

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(uint64_t handle, RustCallStatus *status) {
    return object_field(handle, 0, status);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(uint64_t handle, RustCallStatus *status) {
    return object_field(handle, 1, status);
}

/* An event without content answers with the client error Generic("no content"). */
RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineevent_content(uint64_t handle, RustCallStatus *status) {
    Object *object = (Object *) (uintptr_t) handle;
    if (object->fields[2].len == 0) {
        static const uint8_t error[] = { 0, 0, 0, 1, 0, 0, 0, 10, 'n', 'o', ' ', 'c', 'o', 'n', 't', 'e', 'n', 't' };
        object_free(handle, status);
        status->code = 1;
        status->error_buf = buffer_new(error, sizeof error);
        RustBuffer none = { 0, 0, NULL };
        return none;
    }
    return object_field(handle, 2, status);
}

uint64_t uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp(uint64_t handle, RustCallStatus *status) {
    uint64_t number = ((Object *) (uintptr_t) handle)->number;
    object_free(handle, status);
    return number;
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(uint64_t handle, RustCallStatus *status) {
    return object_field(handle, 0, status);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(uint64_t handle, RustCallStatus *status) {
    return object_field(handle, 1, status);
}

RustBuffer uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual(uint64_t handle, RustCallStatus *status) {
    return object_field(handle, 2, status);
}
