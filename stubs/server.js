// Stand-in for the taxi backend: the REST calls (Retrofit services in src/main/java/uz/unical/umid/network/services)
// and the socket.io events (SocketPlug / MainRepository.5) the app makes, answered from in-memory state, for the
// Robolectric tests and for trying the app on this machine. Nothing is canned: OTPs, tokens, prices, routes,
// pages and order states come from what the app sends. The dispatch side (drivers, support staff) is driven by
// the control calls under /stub/ (see NOTES.md). Start: `node server.js`; env STUB_PORT (3000), STUB_AREA.
'use strict';
const http = require('http');
const crypto = require('crypto');
const zlib = require('zlib');
const { Server } = require('socket.io');

const PORT = +process.env.STUB_PORT || 3000;
const [AREA_LAT, AREA_LNG, AREA_KM] = (process.env.STUB_AREA || '41.3111,69.2797,50').split(',').map(Number);
const SPEED_KMH = 30, NEAR_KM = 5, MIN_KM = 0.3;

// ---- helpers ----
let lastMs = 0; // one clock for every stamp, strictly increasing (the app drops events whose time is not newer)
const now = () => new Date(lastMs = Math.max(Date.now(), lastMs + 1)).toISOString();
const id = () => crypto.randomBytes(12).toString('hex');
const round = (x, d = 3) => Math.round(x * 10 ** d) / 10 ** d;
const rad = (d) => d * Math.PI / 180;
function km(a, b) { // haversine
  const h = Math.sin(rad(b.lat - a.lat) / 2) ** 2 + Math.cos(rad(a.lat)) * Math.cos(rad(b.lat)) * Math.sin(rad(b.lng - a.lng) / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(h));
}
const pathKm = (pts) => pts.slice(1).reduce((s, p, i) => s + km(pts[i], p), 0);
const minutes = (k) => k / SPEED_KMH * 60;
function bearing(a, b) {
  const y = Math.sin(rad(b.lng - a.lng)) * Math.cos(rad(b.lat));
  const x = Math.cos(rad(a.lat)) * Math.sin(rad(b.lat)) - Math.sin(rad(a.lat)) * Math.cos(rad(b.lat)) * Math.cos(rad(b.lng - a.lng));
  return round((Math.atan2(y, x) * 180 / Math.PI + 360) % 360, 1);
}
class E extends Error { constructor(status, code, message, data = null) { super(message); Object.assign(this, { status, code, data }); } }
const vErr = (property, key, value) => new E(400, 10001, 'Validation error', [{ property, constraints: [{ key, value }], children: [] }]);
const num = (v) => typeof v === 'number' && isFinite(v);
const str = (v) => typeof v === 'string' && v.trim() !== '';
function loc(v, prop) {
  if (!v || !num(v.latitude) || !num(v.longitude) || Math.abs(v.latitude) > 90 || Math.abs(v.longitude) > 180)
    throw vErr(prop, 'isLatLong', `${prop} must have latitude and longitude`);
  return { lat: v.latitude, lng: v.longitude };
}
function locs(v, prop) { if (!Array.isArray(v)) throw vErr(prop, 'isArray', `${prop} must be an array`); return v.map((x) => loc(x, prop)); }
function page(list, q, map) {
  const p = Math.max(1, parseInt(q.page, 10) || 1), l = Math.max(1, parseInt(q.limit, 10) || 20);
  return { total: list.length, data: list.slice((p - 1) * l, p * l).map(map) };
}
const crc32 = zlib.crc32 || ((b) => { let c = ~0; for (const x of b) { c ^= x; for (let k = 0; k < 8; k++) c = (c >>> 1) ^ (0xEDB88320 & -(c & 1)); } return ~c >>> 0; });
function png(name, n = 48) { // solid square, colour taken from the name
  const [r, g, b] = crypto.createHash('md5').update(name).digest();
  const raw = Buffer.alloc((n * 3 + 1) * n);
  for (let y = 0; y < n; y++) for (let x = 0; x < n; x++) raw.set([r, g, b], y * (n * 3 + 1) + 1 + x * 3);
  const chunk = (type, data) => {
    const td = Buffer.concat([Buffer.from(type), data]), len = Buffer.alloc(4), crc = Buffer.alloc(4);
    len.writeUInt32BE(data.length); crc.writeUInt32BE(crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(n, 0); ihdr.writeUInt32BE(n, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}
function multipart(buf, ct) {
  const m = /boundary=(?:"([^"]+)"|([^;\s]+))/i.exec(ct || ''), parts = {};
  if (!m) return parts;
  const sep = Buffer.from('--' + (m[1] || m[2]));
  for (let i = buf.indexOf(sep), next; i >= 0; i = next) {
    next = buf.indexOf(sep, i + sep.length);
    if (next < 0) break;
    const part = buf.subarray(i + sep.length + 2, next - 2), h = part.indexOf('\r\n\r\n');
    if (h < 0) continue;
    const head = part.subarray(0, h).toString(), name = /;\s*name="([^"]*)"/i.exec(head), type = /content-type:\s*([^\r\n]+)/i.exec(head);
    if (name) parts[name[1]] = { type: type ? type[1].trim() : 'application/octet-stream', data: part.subarray(h + 4) };
  }
  return parts;
}

// ---- seeded reference data ----
const CITY = 'Tashkent';
const PLACES = [['Amir Temur Square', 41.3111, 69.2797], ['Independence Square', 41.3114, 69.2716], ['Chorsu Bazaar', 41.3265, 69.2342],
  ['Tashkent International Airport', 41.2579, 69.2812], ['Tashkent Railway Station', 41.2926, 69.287], ['Tashkent City Park', 41.3155, 69.2486],
  ['Magic City', 41.303, 69.247], ['Tashkent TV Tower', 41.3456, 69.2856], ['Minor Mosque', 41.3389, 69.2847], ['Samarqand Darvoza', 41.315, 69.219]]
  .map(([name, lat, lng]) => ({ name, lat, lng }));
function placeName(p) {
  const best = PLACES.map((x) => [km(x, p), x]).sort((a, b) => a[0] - b[0])[0];
  return best && best[0] < 1 ? { name: best[1].name, description: CITY } : { name: `${p.lat.toFixed(5)}, ${p.lng.toFixed(5)}`, description: null };
}
const FEATURES = [{ _id: 'f-child-seat', name: 'Child seat', price: 5000 }, { _id: 'f-pet', name: 'Pet', price: 3000 }, { _id: 'f-luggage', name: 'Big luggage', price: 4000 }];
const TARIFFS = [
  { _id: 't-economy', name: 'Economy', description: 'Everyday rides', starterPrice: 8000, freeStarterKm: 2, perKmPrice: 1500, freeWaitingTime: 180, waitingPrice: 500, conditioner: false, conditionerPrice: 0, img: 'economy' },
  { _id: 't-comfort', name: 'Comfort', description: 'Newer cars, more room', starterPrice: 12000, freeStarterKm: 2, perKmPrice: 2000, freeWaitingTime: 300, waitingPrice: 700, conditioner: true, conditionerPrice: 2000, img: 'comfort' },
  { _id: 't-business', name: 'Business', description: 'Premium cars', starterPrice: 20000, freeStarterKm: 3, perKmPrice: 3000, freeWaitingTime: 300, waitingPrice: 1000, conditioner: true, conditionerPrice: 3000, img: 'business' }];
const tariffOf = (tid) => TARIFFS.find((t) => t._id === tid);
const DRIVERS = [['Aziz', 'Karimov', 't-economy', 0.004, 0.006, 'White', 'Chevrolet', 'Cobalt'], ['Bekzod', 'Aliyev', 't-economy', -0.008, 0.003, 'Silver', 'Chevrolet', 'Nexia'],
  ['Dilshod', 'Rahimov', 't-comfort', 0.006, -0.009, 'Black', 'Chevrolet', 'Malibu'], ['Jasur', 'Toshmatov', 't-comfort', -0.003, -0.005, 'Grey', 'Kia', 'K5'],
  ['Sherzod', 'Yusupov', 't-business', 0.011, 0.002, 'Black', 'Mercedes-Benz', 'E-Class'], ['Otabek', 'Nazarov', 't-business', -0.012, 0.008, 'White', 'BMW', '5 Series']]
  .map(([firstName, lastName, tariffId, dLat, dLng, color, brand, model], i) => ({ _id: `d-${i + 1}`, firstName, lastName, middleName: null,
    phoneNumber: `+99890100000${i + 1}`, image: `images/driver-${i + 1}.png`, color, number: `01 A ${100 + i}BC`, brand: { _id: `b-${brand}`, name: brand },
    model: { _id: `m-${model}`, name: model }, tariffId, lat: round(AREA_LAT + dLat, 6), lng: round(AREA_LNG + dLng, 6), bearing: 0, orderId: null }));
const HOMES = DRIVERS.map((d) => ({ lat: d.lat, lng: d.lng }));
// cancel reasons only: the app lists all that `reasons` answers in its cancel dialog; rating reasons come from rate-comments/:value
const REASONS = [['Driver is taking too long', 'cancel', null], ['My plans changed', 'cancel', null], ['Wrong pickup address', 'cancel', null]]
  .map(([name, type, rates], i) => ({ _id: `r-${i + 1}`, name, type, rates, image: `images/reason-${i + 1}.png` }));
const RATE_COMMENTS = { bad: ['Rude driver', 'Dirty car', 'Unsafe driving', 'Wrong route'], good: ['Clean car', 'Polite driver', 'Smooth driving', 'Good music'] };
const NEWS = [['Welcome to the taxi app', 'Order a ride in a few taps and follow your driver on the map.'], ['Add a card', 'Pay by card: add and verify it under Payment methods.']]
  .map(([title, content], i) => ({ _id: `n-${i + 1}`, incrementalId: i + 1, title, image: `images/news-${i + 1}.png`, content, createdAt: now(), seenBy: new Set() }));
const SETTINGS = { currency: 'UZS', phonePrefix: '+998' };
const SAFETY = { city: CITY, policeNumber: '102', ambulanceNumber: '103', serviceNumber: '+998712000000' };
const SUPPORT = { _id: 'support', email: 'support@taxi.example', phoneNumber: '+998712000000', socials: [{ link: 'https://t.me/taxi_support', name: 'telegram' }, { link: 'https://instagram.com/taxi', name: 'instagram' }] };
const TERMS = 'Terms of use: rides are ordered at the shown price; cancellations after the driver arrived may be charged.';
const EMPLOYEE = { _id: 'e-1', firstName: 'Support', lastName: 'Team', image: 'images/employee.png' };
const PROMOS = new Map([['WELCOME10', 10000], ['BONUS5000', 5000], ['RIDE2000', 2000]]); // uuid -> amount; each once per user
const promoUsed = new Set(); // `${uuid}:${userId}`

// ---- state ----
const users = new Map(), byPhone = new Map(), tokens = new Map(), otps = new Map(), cardOtps = new Map();
const orders = new Map(), messages = [], uploads = new Map();
const PREF = { displayTraffice: false, language: 'en', dontCallMe: false, priceDrops: true, stock: true, newFeatures: true, recommendedRides: true, partnerPrograms: true, showToDriver: true, onMap: false };
let seq = 0;
const userJson = (u) => ({ _id: u._id, firstName: u.firstName, lastName: u.lastName, phoneNumber: u.phoneNumber, image: u.image, balance: u.balance, agentIds: u.agentIds });
const locJson = (p, reached = null) => ({ latitude: p.lat, longitude: p.lng, name: p.name ?? null, reached });
const named = (p) => ({ ...p, name: placeName(p).name });
const mask = (n) => `${n.slice(0, 6)}******${n.slice(-4)}`;
const cardJson = (c) => ({ _id: c._id, isMain: c.isMain, number: mask(c.number), expireDate: c.expireDate });
const addrJson = (a) => ({ _id: a._id, name: a.name, location: { latitude: a.lat, longitude: a.lng, name: a.locName }, instruction: a.instruction, entrance: a.entrance, type: a.type });
function addTx(u, type, amount) {
  const t = { _id: id(), type, amount, createdAt: now() };
  u.balance = round(u.balance + (type === 'userBonus' ? amount : -amount), 2);
  u.transactions.unshift(t);
  u.notifications.unshift({ _id: id(), createdAt: t.createdAt, icon: 'images/notification.png', incrementalId: ++seq, transaction: { _id: t._id, amount: Math.round(amount) }, type });
}

// ---- prices, routes, drivers ----
function quote(t, pts, air, featureIds) {
  const k = pathKm(pts), feats = FEATURES.filter((f) => (featureIds || []).includes(f._id));
  const featuresPrice = feats.reduce((s, f) => s + f.price, 0);
  const raw = t.starterPrice + t.perKmPrice * Math.max(0, k - t.freeStarterKm) + (air && t.conditioner ? t.conditionerPrice : 0) + featuresPrice;
  return { km: k, price: Math.round(raw / 100) * 100, featuresPrice, feats };
}
function route(pts) {
  const polyline = [];
  pts.forEach((p, i) => {
    if (i === 0) return polyline.push({ latitude: p.lat, longitude: p.lng });
    const a = pts[i - 1], n = Math.min(20, Math.max(1, Math.ceil(km(a, p) / 0.1)));
    for (let j = 1; j <= n; j++) polyline.push({ latitude: round(a.lat + (p.lat - a.lat) * j / n, 6), longitude: round(a.lng + (p.lng - a.lng) * j / n, 6) });
  });
  const k = pathKm(pts);
  return { polyline, points: pts.map((p) => locJson(named(p), false)), distance: round(k), duration: round(minutes(k), 1) };
}
const freeNear = (p, tid) => DRIVERS.filter((d) => !d.orderId && (!tid || d.tariffId === tid) && km(d, p) <= NEAR_KM).sort((a, b) => km(a, p) - km(b, p));
const carJson = (d, p) => ({ _id: d._id, firstName: d.firstName, lastName: d.lastName, currentLocation: { latitude: d.lat, longitude: d.lng },
  distance: round(km(d, p)), mapImage: `images/car-${tariffOf(d.tariffId).img}.png`, nightMapImage: `images/car-${tariffOf(d.tariffId).img}-night.png`, bearing: d.bearing });
const inArea = (p) => km(p, { lat: AREA_LAT, lng: AREA_LNG }) <= AREA_KM;

// ---- orders ----
const FINAL = ['completed', 'cancelled'];
const driverOf = (o) => DRIVERS.find((d) => d._id === o.driverId);
function orderJson(o) {
  const u = users.get(o.userId), d = driverOf(o), t = tariffOf(o.tariffId), c = u.cards.find((x) => x._id === o.cardId);
  return { _id: o._id, paymentType: o.paymentType, card: o.paymentType === 'card' && c ? { _id: c._id, number: mask(c.number) } : null,
    sourceLocation: locJson(o.source), destinationLocations: o.dests.map((p) => locJson(p, p.reached)), price: o.price,
    is_active: !FINAL.includes(o.state), airConditioner: o.airConditioner, state: o.state, isForSomeone: o.isForSomeone,
    someoneName: o.someoneName, someonePhoneNumber: o.someonePhoneNumber,
    driver: d ? { _id: d._id, firstName: d.firstName, lastName: d.lastName, middleName: d.middleName, phoneNumber: d.phoneNumber, image: d.image, color: d.color, number: d.number, brand: d.brand, model: d.model } : null,
    tariff: { _id: t._id, name: t.name, mapImage: `images/car-${t.img}.png`, freeWaitingTime: t.freeWaitingTime, waitingPrice: t.waitingPrice },
    user: { phoneNumber: u.phoneNumber, firstName: u.firstName ?? '', lastName: u.lastName }, entrance: o.entrance, comment: o.comment,
    driverDistance: o.driverDistance, durationLeft: o.durationLeft, searchingDriversAt: o.searchingDriversAt, driverAcceptedAt: o.driverAcceptedAt,
    driverArrivedAt: o.driverArrivedAt, inProcessAt: o.inProcessAt, waitingAt: o.waitingAt, initialWaitingTime: o.initialWaitingTime,
    waitingTime: o.waitingTime, additionalFeatures: o.feats, useBalance: o.useBalance };
}
const cabJson = (o, d) => ({ orderId: o._id, driverId: d._id, latitude: d.lat, longitude: d.lng, bearing: d.bearing, time: now() });
const msgJson = (m) => ({ _id: m._id, sender: m.sender, type: m.type, userId: m.userId, driverId: m.driverId, orderId: m.orderId, text: m.text, document: m.document, employee: m.employee });
function reprice(o) {
  const q = quote(tariffOf(o.tariffId), [o.source, ...o.dests], o.airConditioner, o.featureIds);
  o.feats = q.feats; o.price = q.price;
}
function target(o) { return o.state === 'driverAccepted' ? o.source : o.state === 'driverArrived' ? null : o.dests.find((p) => !p.reached); }
function etaLeft(o, d) { // minutes from the driver to the pickup, or through the stops still ahead
  const t = target(o);
  if (!t) return 0;
  return Math.ceil(minutes(o.state === 'driverAccepted' ? km(d, t) : pathKm([d, ...o.dests.filter((p) => !p.reached)])));
}
function getOrder(oid, u) {
  const o = orders.get(oid);
  if (!o || (u && o.userId !== u._id)) throw new E(404, 22000, 'Order not found');
  return o;
}
const need = (o, states) => { if (!states.includes(o.state)) throw new E(409, 10000, `Order is ${o.state}; expected ${states.join(' or ')}`); };

// ---- socket.io ----
const server = http.createServer((req, res) => handle(req, res).catch((e) => fail(res, e)));
const io = new Server(server);
const tokenOf = (req) => {
  const h = req.headers.authorization, q = new URL(req.url, 'http://x').searchParams.get('token');
  return h !== undefined ? h.replace(/^Bearer\s*/i, '') : q;
};
io.engine.use((req, res, next) => { // the app's OkHttp interceptor sends Authorization on the Engine.IO requests
  const t = tokenOf(req);
  if (t == null || tokens.has(t)) return next();
  const body = errJson(401, 401, 'Unauthorized');
  if (res instanceof http.ServerResponse) { res.writeHead(401, { 'Content-Type': 'application/json' }); return res.end(body); }
  res.socket.end(`HTTP/1.1 401 Unauthorized\r\nContent-Type: application/json\r\nContent-Length: ${Buffer.byteLength(body)}\r\nConnection: close\r\n\r\n${body}`);
});
io.use((socket, next) => {
  const t = tokenOf(socket.request) ?? socket.handshake.auth?.token;
  const uid = tokens.get(t);
  if (!uid) return next(Object.assign(new Error('Unauthorized'), { data: { code: 401 } }));
  socket.data.userId = uid; next();
});
io.on('connection', (socket) => { socket.join('u:' + socket.data.userId); pushNear(users.get(socket.data.userId)); });
const push = (uid, ev, data) => io.to('u:' + uid).emit(ev, { time: now(), data });
function pushNear(u) { if (u && u.location) push(u._id, 'nearDrivers', { drivers: freeNear(u.location).map((d) => carJson(d, u.location)) }); }
const pushNearAll = () => users.forEach(pushNear);
const pushOrder = (o) => push(o.userId, 'updatedOrder', orderJson(o));
function pushMove(o, d) {
  push(o.userId, 'driverLocation', cabJson(o, d));
  o.durationLeft = etaLeft(o, d);
  if (o.state === 'driverAccepted') o.driverDistance = round(km(d, o.source));
  push(o.userId, 'changedDuration', { orderId: o._id, duration: o.durationLeft, durationLeft: o.durationLeft });
}

// ---- HTTP plumbing ----
const routes = [];
const on = (method, path, fn, open = false) => routes.push({ method, re: new RegExp('^' + path.replace(/:(\w+)/g, '(?<$1>[^/]+)') + '$'), fn, open, raw: path.startsWith('stub/') });
const errJson = (status, code, message, data = null) => JSON.stringify({ code, message, data, time: now(), statusCode: status });
function send(res, status, body, type = 'application/json; charset=utf-8') {
  const b = Buffer.isBuffer(body) ? body : Buffer.from(body);
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': b.length }); res.end(b);
}
function fail(res, e) {
  if (!(e instanceof E)) { console.error(e); e = new E(500, 500, 'Internal error'); }
  if (!res.headersSent) send(res, e.status, errJson(e.status, e.code, e.message, e.data));
}
async function handle(req, res) {
  const url = new URL(req.url, 'http://x'), path = url.pathname.replace(/^\/+|\/+$/g, '');
  const img = /^(images|uploads)\/[\w.-]+$/.exec(path);
  if (req.method === 'GET' && img) {
    if (img[1] === 'uploads') { const f = uploads.get(path); return f ? send(res, 200, f.data, f.type) : send(res, 404, errJson(404, 10000, 'Not found')); }
    return send(res, 200, png(path), 'image/png');
  }
  let m, r = routes.find((x) => x.method === req.method && (m = x.re.exec(path)));
  if (!r) throw new E(404, 10000, `No route ${req.method} /${path}`);
  const chunks = []; for await (const c of req) chunks.push(c);
  const buf = Buffer.concat(chunks), ct = req.headers['content-type'] || '';
  let b = {}, files = {};
  if (/multipart\/form-data/i.test(ct)) files = multipart(buf, ct);
  else if (buf.length) try { b = JSON.parse(buf.toString()) ?? {}; } catch { throw new E(400, 10000, 'Body is not JSON'); }
  const c = { b, files, q: Object.fromEntries(url.searchParams), p: m.groups || {} };
  if (!r.open && !r.raw) {
    c.u = users.get(tokens.get(tokenOf(req)));
    if (!c.u) throw new E(401, 401, 'Unauthorized');
  }
  const data = await r.fn(c);
  send(res, 200, JSON.stringify(r.raw ? data : { success: true, code: 0, message: null, data, time: now() }));
}

// ---- auth, user, settings ----
on('GET', 'settings/terms', () => ({ userTermsOfUse: TERMS }), true);
on('GET', 'settings', () => SETTINGS, true);
on('GET', 'settings/support', () => SUPPORT);
on('GET', 'safety', () => SAFETY);
on('POST', 'login', ({ b }) => {
  const phone = String(b.phoneNumber ?? '').replace(/[\s()-]/g, '');
  if (!/^\+?\d{9,15}$/.test(phone)) throw vErr('phoneNumber', 'isPhoneNumber', 'phoneNumber must be a valid phone number');
  const otp = String(crypto.randomInt(1000, 10000));
  otps.set(phone, otp);
  console.log(`[otp] ${phone}: ${otp}`);
  return 'OTP sent';
}, true);
on('POST', 'verify', ({ b }) => {
  const phone = String(b.phoneNumber ?? '').replace(/[\s()-]/g, '');
  if (!str(b.otp)) throw vErr('otp', 'isNotEmpty', 'otp should not be empty');
  if (!otps.has(phone) || otps.get(phone) !== b.otp) throw new E(400, 27000, 'Wrong code');
  otps.delete(phone);
  let u = users.get(byPhone.get(phone));
  if (!u) {
    u = { _id: id(), phoneNumber: phone, firstName: null, lastName: null, image: null, balance: 0, agentIds: ['1'], location: null,
      pref: { ...PREF }, fcmToken: null, addresses: [], cards: [], transactions: [], notifications: [] };
    users.set(u._id, u); byPhone.set(phone, u._id);
  }
  const token = crypto.randomBytes(24).toString('hex');
  tokens.set(token, u._id);
  return { _id: u._id, token, firstName: u.firstName, lastName: u.lastName, image: u.image, language: u.pref.language, location: u.location && locJson(u.location) };
}, true);
on('GET', 'user', ({ u }) => userJson(u));
on('PUT', 'user', ({ u, b }) => {
  for (const k of ['firstName', 'lastName']) {
    if ((k === 'firstName' || str(b[k])) && !(str(b[k]) && b[k].trim().length >= 3)) throw vErr(k, 'minLength', `${k} must be at least 3 characters`);
  }
  u.firstName = b.firstName.trim(); u.lastName = str(b.lastName) ? b.lastName.trim() : null;
  return userJson(u);
});
on('PUT', 'user/location', ({ u, b }) => { u.location = named(loc(b, 'location')); pushNear(u); return {}; });
on('PUT', 'user/fcm', ({ u, b }) => { if (!str(b.fcmToken)) throw vErr('fcmToken', 'isNotEmpty', 'fcmToken should not be empty'); u.fcmToken = b.fcmToken; return 'ok'; });
on('PUT', 'user/uploadPhoto', ({ u, files }) => {
  const f = files.photo;
  if (!f || !f.data.length) throw vErr('photo', 'isNotEmpty', 'photo should not be empty');
  const p = `uploads/${id()}.jpg`;
  uploads.set(p, f); u.image = p;
  return userJson(u);
});
on('GET', 'preference', ({ u }) => u.pref);
on('PUT', 'preference', ({ u, b }) => {
  if (u.refusePref) { u.refusePref = false; throw new E(403, 10002, 'Preference change refused'); }
  for (const k of Object.keys(PREF)) {
    if (b[k] == null) continue;
    if (k === 'language' ? !str(b[k]) : typeof b[k] !== 'boolean') throw vErr(k, k === 'language' ? 'isString' : 'isBoolean', `${k} has a wrong type`);
    u.pref[k] = b[k];
  }
  return u.pref;
});
// control: a user's session ends (every token forgotten, so the next call answers 401); the next preference change is refused
const stubUser = (b) => { const u = users.get(byPhone.get(String(b.phoneNumber || '').replace(/[\s()-]/g, ''))); if (!u) throw new E(404, 10000, 'Give phoneNumber of a known user'); return u; };
on('POST', 'stub/tokens/revoke', ({ b }) => { const u = stubUser(b); let n = 0; tokens.forEach((uid, t) => { if (uid === u._id) { tokens.delete(t); n++; } }); return { revoked: n }; });
on('POST', 'stub/preference/refuse', ({ b }) => { stubUser(b).refusePref = true; return { refuse: true }; });

// ---- addresses ----
function addrFrom(b, a = { _id: id() }) {
  if (!str(b.name)) throw vErr('name', 'isNotEmpty', 'name should not be empty');
  const p = loc(b.location, 'location');
  return Object.assign(a, { name: b.name.trim(), lat: p.lat, lng: p.lng, locName: str(b.location.name) ? b.location.name : placeName(p).name,
    instruction: b.instruction ?? null, entrance: b.entrance ?? null, type: ['home', 'work'].includes(b.type) ? b.type : 'simple' });
}
function keepOne(u, a) { if (a.type !== 'simple') u.addresses = u.addresses.filter((x) => x === a || x.type !== a.type); }
on('POST', 'address', ({ u, b }) => { const a = addrFrom(b); u.addresses.unshift(a); keepOne(u, a); return addrJson(a); });
on('PUT', 'address', ({ u, b }) => {
  const a = u.addresses.find((x) => x._id === b._id);
  if (!a) throw new E(404, 10000, 'Address not found');
  addrFrom(b, a); keepOne(u, a); return addrJson(a);
});
on('DELETE', 'address/:id', ({ u, p }) => {
  if (!u.addresses.some((x) => x._id === p.id)) throw new E(404, 10000, 'Address not found');
  u.addresses = u.addresses.filter((x) => x._id !== p.id); return p.id;
});
on('GET', 'address', ({ u, q }) => {
  const pick = (t) => { const a = u.addresses.find((x) => x.type === t); return a ? addrJson(a) : null; };
  return { home: pick('home'), work: pick('work'), data: page(u.addresses.filter((x) => x.type === 'simple'), q, addrJson) };
});
on('GET', 'address/name', ({ u, q }) => {
  const s = String(q.search || '').trim().toLowerCase(), own = u.addresses.map((a) => ({ name: a.name, description: a.locName, lat: a.lat, lng: a.lng }));
  // no text: the user's own recent places, its saved addresses and its past trips' destinations (each place once)
  const found = !s ? [...own, ...mine(u).filter((o) => o.state === 'completed').flatMap((o) => o.dests.map((p) => ({ ...p, description: placeName(p).description })))]
    .filter((x, i, all) => all.findIndex((y) => y.name === x.name) === i)
    : [...own, ...PLACES.map((x) => ({ ...x, description: CITY }))]
      .filter((x) => x.name.toLowerCase().includes(s) || (x.description || '').toLowerCase().includes(s));
  const dist = (x) => (u.location ? round(km(u.location, x)) : 0);
  return found.map((x) => ({ name: x.name, description: x.description, latitude: x.lat, longitude: x.lng, distance: dist(x) })).sort((a, b) => a.distance - b.distance);
});
on('GET', 'address/byPoint', ({ q }) => placeName(loc({ latitude: parseFloat(q.latitude), longitude: parseFloat(q.longitude) }, 'location')));

// ---- cards, balance, promo codes ----
const cardOf = (u, cid) => { const c = u.cards.find((x) => x._id === cid); if (!c) throw new E(404, 20000, 'Card not found'); return c; };
on('GET', 'card', ({ u }) => u.cards.filter((c) => c.isVerified).map(cardJson));
on('POST', 'card', ({ u, b }) => {
  if (!/^\d{16}$/.test(b.number ?? '')) throw vErr('number', 'length', 'number must be 16 digits');
  if (!/^(0[1-9]|1[0-2])\/\d{2}$/.test(b.expireDate ?? '')) throw vErr('expireDate', 'matches', 'expireDate must be MM/YY');
  let c = u.cards.find((x) => x.number === b.number);
  if (c && c.isVerified) throw new E(400, 20001, 'Card already exists');
  if (!c) u.cards.push(c = { _id: id(), number: b.number, isMain: false, isVerified: false });
  c.expireDate = b.expireDate;
  const otp = String(crypto.randomInt(100000, 1000000));
  cardOtps.set(b.number, otp);
  console.log(`[card otp] ${b.number}: ${otp}`);
  return cardJson(c);
});
on('POST', 'card/verify', ({ u, b }) => {
  const c = u.cards.find((x) => x.number === b.number);
  if (!c) throw new E(404, 20000, 'Card not found');
  if (!c.isVerified) {
    if (cardOtps.get(c.number) !== b.otp) throw new E(400, 27000, 'Wrong code');
    cardOtps.delete(c.number); c.isVerified = true;
  }
  return { _id: c._id, isMain: c.isMain, isVerified: c.isVerified };
});
on('POST', 'card/setMain', ({ u, b }) => {
  const c = b._id == null ? null : cardOf(u, b._id);
  if (c && !c.isVerified) throw new E(400, 20002, 'Card is not verified');
  u.cards.forEach((x) => { x.isMain = x === c; });
  return c ? c._id : 'cash';
});
on('DELETE', 'card/:id', ({ u, p }) => { cardOf(u, p.id); u.cards = u.cards.filter((x) => x._id !== p.id); return p.id; });
on('GET', 'transaction', ({ u, q }) => page(u.transactions, q, (t) => ({ type: t.type, amount: t.amount })));
on('POST', 'promocode', ({ u, b }) => {
  const code = String(b.uuid ?? '').trim().toUpperCase();
  if (!PROMOS.has(code)) throw new E(404, 10000, 'Promo code not found');
  if (promoUsed.has(`${code}:${u._id}`)) throw new E(400, 10000, 'Promo code already used');
  promoUsed.add(`${code}:${u._id}`);
  addTx(u, 'userBonus', PROMOS.get(code));
  return { amount: PROMOS.get(code) };
});

// ---- tariffs, routes, orders ----
on('POST', 'direction', ({ b }) => route([loc(b.sourceLocation, 'sourceLocation'), ...locs(b.destinationLocations, 'destinationLocations')]));
on('POST', 'tariffs', ({ u, b }) => {
  const pts = [loc(b.sourceLocation, 'sourceLocation'), ...locs(b.destinationLocations, 'destinationLocations')];
  if (!inArea(pts[0])) throw new E(400, 24000, "We don't work here yet");
  if (pts.length > 1 && pathKm(pts) < MIN_KM) throw new E(400, 22005, 'The trip is too short');
  return TARIFFS.map((t) => {
    const q = quote(t, pts, b.airConditioner, b.additionalFeatureIds), near = freeNear(pts[0], t._id);
    return { _id: t._id, name: t.name, description: t.description, starterPrice: t.starterPrice, freeStarterKm: t.freeStarterKm, freeWaitingTime: t.freeWaitingTime,
      waitingPrice: t.waitingPrice, perKmPrice: t.perKmPrice, conditioner: t.conditioner, conditionerPrice: t.conditionerPrice, state: 'active',
      driversCount: near.length, driverAvgComeTime: near.length ? round(near.reduce((s, d) => s + minutes(km(d, pts[0])), 0) / near.length, 1) : null,
      price: q.price - (b.useBalance ? Math.max(0, Math.min(u.balance, q.price)) : 0), mainImage: `images/tariff-${t.img}.png`, nightMainImage: `images/tariff-${t.img}-night.png`, mapImage: `images/car-${t.img}.png`,
      additionalFeatures: FEATURES, additionalFeaturesPrice: q.featuresPrice };
  });
});
on('POST', 'drivers/near', ({ b }) => { const p = loc(b.location, 'location'); return freeNear(p, b.tariffId).map((d) => carJson(d, p)); });
on('GET', 'reasons', () => REASONS);
on('GET', 'rate-comments/:v', ({ p }) => {
  const v = +p.v;
  if (!(v >= 1 && v <= 5)) throw vErr('value', 'isIn', 'value must be 1 to 5');
  return RATE_COMMENTS[v >= 4 ? 'good' : 'bad'].map((name, i) => ({ _id: `rc-${v}-${i + 1}`, name }));
});
on('POST', 'order/create', ({ u, b }) => {
  const t = tariffOf(b.tariffId);
  if (!t) throw new E(404, 21000, 'Tariff not found');
  const src = named(loc(b.sourceLocation, 'sourceLocation')), dests = locs(b.destinationLocations, 'destinationLocations').map((p) => ({ ...named(p), reached: false }));
  if (!inArea(src)) throw new E(400, 24000, "We don't work here yet");
  if (b.isForSomeone && !str(b.someonePhoneNumber)) throw vErr('someonePhoneNumber', 'isNotEmpty', 'someonePhoneNumber should not be empty');
  const card = u.cards.find((c) => c.isMain && c.isVerified), at = now();
  const o = { _id: id(), userId: u._id, tariffId: t._id, source: src, dests, airConditioner: !!b.airConditioner, isForSomeone: !!b.isForSomeone,
    someoneName: b.isForSomeone ? b.someoneName ?? null : null, someonePhoneNumber: b.isForSomeone ? b.someonePhoneNumber : null, comment: b.comment ?? null,
    entrance: null, featureIds: b.additionalFeatureIds || [], useBalance: !!b.useBalance, paymentType: card ? 'card' : 'cash', cardId: card ? card._id : null,
    state: 'searchingDrivers', driverId: null, driverDistance: null, durationLeft: null, searchingDriversAt: at, driverAcceptedAt: null, driverArrivedAt: null,
    inProcessAt: null, waitingAt: null, initialWaitingTime: null, waitingTime: null, createdAt: at, rate: null };
  reprice(o); orders.set(o._id, o); pushOrder(o);
  return o._id;
});
const mine = (u) => [...orders.values()].filter((o) => o.userId === u._id).reverse();
on('GET', 'orders', ({ u }) => mine(u).filter((o) => !FINAL.includes(o.state)).map(orderJson));
on('GET', 'order/:id', ({ u, p }) => orderJson(getOrder(p.id, u)));
on('GET', 'orders/history', ({ u, q }) => {
  const day = q.date ? String(q.date).slice(0, 10) : null;
  return page(mine(u).filter((o) => FINAL.includes(o.state) && (!day || o.createdAt.startsWith(day))), q, orderJson);
});
function freeDriver(o) { const d = driverOf(o); if (d) d.orderId = null; }
on('POST', 'order/cancel', ({ u, b }) => {
  const o = getOrder(b.orderId, u);
  if (FINAL.includes(o.state)) throw new E(400, 10000, `Order is already ${o.state}`);
  o.state = 'cancelled'; o.cancelComment = b.comment ?? null; o.cancelReasonIds = b.cancelReasonIds || [];
  freeDriver(o); pushOrder(o); pushNearAll();
  return o._id;
});
on('POST', 'order/rate', ({ u, b }) => {
  const o = getOrder(b.orderId, u);
  if (o.state !== 'completed') throw new E(400, 10000, 'Only completed orders can be rated');
  if (!(num(b.rate) && b.rate >= 1 && b.rate <= 5)) throw vErr('rate', 'isIn', 'rate must be 1 to 5');
  o.rate = { rate: b.rate, comment: b.comment ?? null, rateCommentIds: b.rateCommentIds || [] };
  return o._id;
});
on('PUT', 'order/update/payment-type', ({ u, b }) => {
  const o = getOrder(b._id, u);
  if (FINAL.includes(o.state)) throw new E(400, 10000, `Order is already ${o.state}`);
  if (!['cash', 'card'].includes(b.paymentType)) throw vErr('paymentType', 'isIn', 'paymentType must be cash or card');
  if (b.paymentType === 'card' && !cardOf(u, b.cardId).isVerified) throw new E(400, 20002, 'Card is not verified');
  o.paymentType = b.paymentType; o.cardId = b.paymentType === 'card' ? b.cardId : null;
  pushOrder(o); return o._id;
});
on('PUT', 'order/update/locations', ({ u, b }) => {
  const o = getOrder(b._id, u);
  if (FINAL.includes(o.state)) throw new E(400, 10000, `Order is already ${o.state}`);
  o.source = named(loc(b.sourceLocation, 'sourceLocation'));
  o.dests = locs(b.destinationLocations, 'destinationLocations').map((p) => ({ ...named(p), reached: false }));
  reprice(o); const d = driverOf(o); if (d) o.durationLeft = etaLeft(o, d);
  pushOrder(o); return o._id;
});
on('GET', 'driver/OrderLocation/:id', ({ u, p }) => {
  const o = getOrder(p.id, u), d = driverOf(o);
  if (!d) throw new E(404, 22000, 'Order has no driver');
  return cabJson(o, d);
});

// ---- chat, news, notifications ----
on('GET', 'message', ({ u, q }) => {
  const admin = q.toAdmin === 'true';
  return page(messages.filter((m) => m.userId === u._id && (admin ? m.toAdmin : !m.toAdmin && m.orderId === q.orderId)).reverse(), q, msgJson);
});
function addMessage(m) {
  const msg = { _id: id(), type: 'text', document: null, employee: null, driverId: null, orderId: null, createdAt: now(), ...m };
  messages.push(msg); return msg;
}
on('POST', 'message', ({ u, b }) => {
  if (!str(b.text)) throw vErr('text', 'isNotEmpty', 'text should not be empty');
  if (b.toAdmin) return addMessage({ sender: 'user', userId: u._id, text: b.text, document: b.document ?? null, toAdmin: true })._id;
  const o = getOrder(b.orderId, u);
  if (!o.driverId) throw new E(404, 28000, 'Chat not found');
  return addMessage({ sender: 'user', userId: u._id, driverId: o.driverId, orderId: o._id, text: b.text, document: b.document ?? null, toAdmin: false })._id;
});
on('GET', 'news', ({ u, q }) => page([...NEWS].reverse(), q, (n) => ({ _id: n._id, incrementalId: n.incrementalId, title: n.title, image: n.image, content: n.content, isSeen: n.seenBy.has(u._id), createdAt: n.createdAt })));
on('POST', 'news/seen', ({ u, b }) => {
  const n = NEWS.find((x) => x._id === b.newsId);
  if (!n) throw new E(404, 10000, 'News not found');
  n.seenBy.add(u._id); return n._id;
});
on('GET', 'notifications', ({ u, q }) => page(u.notifications, q, ({ seen, ...n }) => n));
on('POST', 'notifications/seen', ({ u, b }) => { // the app sends a bare JSON string
  const n = u.notifications.find((x) => x._id === (typeof b === 'string' ? b : b.notificationId));
  if (!n) throw new E(404, 10000, 'Notification not found');
  n.seen = true; return n._id;
});

// ---- control calls: the dispatch side, for tests and people trying the app ----
on('GET', 'stub/otp', ({ q }) => {
  const otp = q.cardNumber ? cardOtps.get(q.cardNumber) : otps.get(String(q.phoneNumber || '').replace(/[\s()-]/g, ''));
  if (!otp) throw new E(404, 10000, 'No pending code');
  return { otp };
});
on('POST', 'stub/promocodes', ({ b }) => {
  if (!str(b.uuid) || !(num(b.amount) && b.amount > 0)) throw vErr('uuid', 'isNotEmpty', 'uuid and a positive amount are required');
  PROMOS.set(b.uuid.trim().toUpperCase(), b.amount); return { uuid: b.uuid.trim().toUpperCase(), amount: b.amount };
});
on('POST', 'stub/cards', ({ b }) => {
  const u = users.get(byPhone.get(String(b.phoneNumber || '').replace(/[\s()-]/g, '')));
  if (!u || !/^\d{16}$/.test(b.number ?? '')) throw new E(404, 10000, 'Give phoneNumber of a known user and a 16-digit number');
  if (b.isMain) u.cards.forEach((x) => { x.isMain = false; });
  const c = { _id: id(), number: b.number, expireDate: b.expireDate || '12/30', isMain: !!b.isMain, isVerified: true };
  u.cards.push(c); return cardJson(c);
});
on('POST', 'stub/drivers/reset', () => { // every driver free and back where it started, for a test that starts anew
  DRIVERS.forEach((d, i) => Object.assign(d, HOMES[i], { bearing: 0, orderId: null })); pushNearAll();
  return { drivers: DRIVERS.length };
});
on('POST', 'stub/drivers/:id/location', ({ p, b }) => {
  const d = DRIVERS.find((x) => x._id === p.id);
  if (!d) throw new E(404, 10000, 'Driver not found');
  const to = loc(b, 'location'); d.bearing = num(b.bearing) ? b.bearing : bearing(d, to); Object.assign(d, to);
  const o = d.orderId && orders.get(d.orderId);
  if (o) { pushMove(o, d); pushOrder(o); } else pushNearAll();
  return carJson(d, d);
});
const ctl = (action, fn) => on('POST', `stub/orders/:id/${action}`, (c) => { const o = getOrder(c.p.id); fn(o, c.b); pushOrder(o); return orderJson(o); });
ctl('accept', (o, b) => {
  need(o, ['searchingDrivers']);
  const d = b.driverId ? DRIVERS.find((x) => x._id === b.driverId && !x.orderId) : freeNear(o.source, o.tariffId)[0] || DRIVERS.find((x) => !x.orderId);
  if (!d) throw new E(409, 10000, 'No free driver');
  d.orderId = o._id; o.driverId = d._id; o.state = 'driverAccepted'; o.driverAcceptedAt = now();
  pushMove(o, d); pushNearAll();
});
ctl('driver-location', (o, b) => { // body {latitude, longitude, bearing?}; without one the car goes halfway to its next stop
  need(o, ['driverAccepted', 'driverArrived', 'inProcess', 'waiting']);
  const d = driverOf(o), t = target(o) || d;
  const to = b.latitude != null ? loc(b, 'location') : km(d, t) < 0.05 ? { lat: t.lat, lng: t.lng } : { lat: (d.lat + t.lat) / 2, lng: (d.lng + t.lng) / 2 };
  d.bearing = num(b.bearing) ? b.bearing : bearing(d, to); Object.assign(d, to);
  pushMove(o, d);
});
ctl('arrive', (o) => {
  need(o, ['driverAccepted']);
  const d = driverOf(o); Object.assign(d, { lat: o.source.lat, lng: o.source.lng });
  o.state = 'driverArrived'; o.driverArrivedAt = now(); o.driverDistance = 0; pushMove(o, d);
});
const secs = (from, b) => (num(b.seconds) ? Math.round(b.seconds) : Math.round((Date.now() - Date.parse(from)) / 1000));
ctl('start', (o, b) => { // from driverArrived (b.seconds: how long the car waited) or back from waiting
  need(o, ['driverArrived', 'waiting']);
  if (o.state === 'waiting') o.waitingTime = (o.waitingTime || 0) + secs(o.waitingAt, b);
  else { o.initialWaitingTime = secs(o.driverArrivedAt, b); o.inProcessAt = now(); }
  o.state = 'inProcess'; pushMove(o, driverOf(o));
});
ctl('wait', (o) => { need(o, ['inProcess']); o.state = 'waiting'; o.waitingAt = now(); });
ctl('reach', (o) => {
  need(o, ['inProcess']);
  const i = o.dests.findIndex((p) => !p.reached);
  if (i < 0) throw new E(409, 10000, 'Every stop is already reached');
  const d = driverOf(o); o.dests[i].reached = true; Object.assign(d, { lat: o.dests[i].lat, lng: o.dests[i].lng });
  push(o.userId, 'orderReached', { index: i, _id: o._id }); pushMove(o, d);
});
ctl('finish', (o) => {
  need(o, ['inProcess', 'waiting']);
  if (o.state === 'waiting') o.waitingTime = (o.waitingTime || 0) + secs(o.waitingAt, {});
  const t = tariffOf(o.tariffId), paidWait = Math.max(0, (o.initialWaitingTime || 0) - t.freeWaitingTime) + (o.waitingTime || 0);
  reprice(o); o.price += Math.floor(paidWait / 60) * t.waitingPrice;
  o.dests.forEach((p) => { p.reached = true; }); o.state = 'completed'; o.durationLeft = 0;
  const u = users.get(o.userId), paid = o.useBalance ? Math.min(u.balance, o.price) : 0;
  if (paid > 0) addTx(u, 'userPenalty', paid);
  freeDriver(o); pushNearAll();
});
ctl('no-drivers', (o) => { need(o, ['searchingDrivers']); o.state = 'noDrivers'; });
on('GET', 'stub/orders/:id', ({ p }) => { // the order as stored: its rate, what its cancel got, and whether its driver still holds it
  const o = getOrder(p.id), d = driverOf(o);
  return { ...orderJson(o), rate: o.rate, cancelReasonIds: o.cancelReasonIds ?? null, cancelComment: o.cancelComment ?? null, driverBusy: !!d && d.orderId === o._id };
});
on('POST', 'stub/orders/:id/message', ({ p, b }) => {
  const o = getOrder(p.id);
  if (!o.driverId || !str(b.text)) throw new E(409, 10000, 'The order needs a driver and the body a text');
  const m = addMessage({ sender: 'driver', userId: o.userId, driverId: o.driverId, orderId: o._id, text: b.text, toAdmin: false });
  push(o.userId, 'newMessage', msgJson(m)); return msgJson(m);
});
on('POST', 'stub/support/message', ({ b }) => {
  const u = users.get(b.userId) || users.get(byPhone.get(String(b.phoneNumber || '').replace(/[\s()-]/g, '')));
  if (!u || !str(b.text)) throw new E(404, 10000, 'Give phoneNumber (or userId) of a known user and a text');
  const m = addMessage({ sender: 'employee', userId: u._id, text: b.text, employee: EMPLOYEE, toAdmin: true });
  push(u._id, 'newMessage', msgJson(m)); return msgJson(m);
});

const userByPhone = (b) => users.get(b.userId) || users.get(byPhone.get(String(b.phoneNumber || '').replace(/[\s()-]/g, '')));
on('POST', 'stub/news', ({ b }) => { // a news item for everybody, unseen by all
  if (!str(b.title) || !str(b.content)) throw vErr('title', 'isNotEmpty', 'title and content should not be empty');
  const n = { _id: `n-${NEWS.length + 1}`, incrementalId: NEWS.length + 1, title: b.title, image: `images/news-${NEWS.length + 1}.png`, content: b.content, createdAt: now(), seenBy: new Set() };
  NEWS.push(n); return { _id: n._id, incrementalId: n.incrementalId, title: n.title, image: n.image, content: n.content, isSeen: false, createdAt: n.createdAt };
});
on('POST', 'stub/bonus', ({ b }) => { // a bonus transaction and its notification
  const u = userByPhone(b);
  if (!u || !(num(b.amount) && b.amount > 0)) throw new E(404, 10000, 'Give phoneNumber (or userId) of a known user and a positive amount');
  addTx(u, 'userBonus', b.amount); return u.notifications[0];
});
on('GET', 'stub/notifications', ({ q }) => { // the user's notifications with their seen flag
  const u = userByPhone(q);
  if (!u) throw new E(404, 10000, 'Give phoneNumber (or userId) of a known user');
  return { notifications: u.notifications.map((n) => ({ _id: n._id, type: n.type, seen: !!n.seen })) };
});
server.listen(PORT, '127.0.0.1', () => console.log(`taxi backend stand-in on http://127.0.0.1:${PORT}/ (socket.io at /socket.io/)`));
